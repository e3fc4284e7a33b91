/*
 * Persists podcast records in the SQLite table podcast through Room: save writes one PodcastData
 * with INSERT OR REPLACE, getPodcast reads one back by pid, and clear deletes every row. Each
 * nested value of PodcastData (image, theme colours, background image, pilot) is flattened into
 * its own group of columns on write and rebuilt from those columns on read. The background and
 * pilot groups use background_ and pilot_ prefixed column names. Dates pass through the one
 * DateJsonConverter field in both directions, so the string form it writes is the form it must
 * parse back. Booleans are stored as 1 or 0, and every operation first asserts it is not inside a
 * suspending transaction.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.belvinor.android.podcast.database.config.converter.DateJsonConverter;
import io.belvinor.android.podcast.database.persistence.podcast.dao.PilotData;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("all")
public final class PodcastDaoImpl implements PodcastDao {
  /**
   * Database every statement runs against; the insertion adapter and the clear statement are built
   * on it in the constructor, so the transactions that save and clear open on it cover their
   * writes.
   */
  private final RoomDatabase __db;

  /**
   * Reused by every save call; it supplies the INSERT text from createQuery and fills the
   * placeholders through bind.
   */
  private final EntityInsertionAdapter<PodcastData> __insertionAdapterOfPodcastData;

  /**
   * Holds the DELETE statement used by clear; each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Turns the Date fields subscribedAt, latestEpisodePubDate and modificationDate into strings on
   * write and back into Dates on read. It is created here directly, which is why
   * getRequiredConverters returns an empty list.
   */
  private final DateJsonConverter __dateJsonConverter = new DateJsonConverter();

  /**
   * Only builds the two statement holders; no SQL runs until save or clear is called.
   */
  public PodcastDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a new row that conflicts with an existing one on a unique constraint
    // replaces the old row whole, so old column values are never merged into the new row.
    this.__insertionAdapterOfPodcastData = new EntityInsertionAdapter<PodcastData>(__db) {
      @Override
      public String createQuery() {
        // The 34 placeholders are positional. The index bound for each value in bind must equal
        // that column's position in this list. Adding, removing or reordering a column means
        // renumbering every bind after it.
        return "INSERT OR REPLACE INTO `podcast` (`pid`,`title`,`type`,`author`,`description`,`subscriptionStatus`,`subscribedAt`,`subscriptionCount`,`latestEpisodePubDate`,`permissions`,`status`,`isPush`,`weiboName`,`modificationDate`,`payType`,`isPurchased`,`podcasters`,`syncMode`,`reviewStatus`,`picUrl`,`largePicUrl`,`middlePicUrl`,`smallPicUrl`,`thumbnailUrl`,`light`,`dark`,`background_picUrl`,`background_largePicUrl`,`background_middlePicUrl`,`background_smallPicUrl`,`background_thumbnailUrl`,`pilot_expired`,`pilot_expectationCount`,`pilot_launched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 34 placeholders in column order. Strings and converted dates bind NULL when
      // null, booleans bind 1 or 0, and int fields always bind a number. Example: a podcast with
      // title "A", subscriptionCount 12 and isPush false binds "A" at 2, 12 at 8 and 0 at 12.
      @Override
      public void bind(final SupportSQLiteStatement statement, final PodcastData value) {
        if (value.getPid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPid());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAuthor());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getSubscriptionStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSubscriptionStatus());
        }
        // Whether column 7 gets NULL depends on the converter's result, not on the Date itself, so
        // a converter that returns null for a date stores NULL.
        final String _tmp = __dateJsonConverter.toJson(value.getSubscribedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // subscriptionCount is an int and is always bound, so a row written here never has NULL in
        // column 8.
        statement.bindLong(8, value.getSubscriptionCount());
        final String _tmp_1 = __dateJsonConverter.toJson(value.getLatestEpisodePubDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        if (value.getPermissions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPermissions());
        }
        if (value.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getStatus());
        }
        // true is stored as 1 and false as 0; getPodcast turns any non-zero value back into true.
        final int _tmp_2 = value.isPush() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (value.getWeiboName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getWeiboName());
        }
        final String _tmp_3 = __dateJsonConverter.toJson(value.getModificationDate());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_3);
        }
        if (value.getPayType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPayType());
        }
        // The value of isOwned() goes into column isPurchased, and getPodcast passes that column
        // back in the isPurchased position of the PodcastData constructor.
        final int _tmp_4 = value.isOwned() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        if (value.getPodcasters() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getPodcasters());
        }
        if (value.getSyncMode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSyncMode());
        }
        if (value.getReviewStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getReviewStatus());
        }
        // A null image binds NULL into all five columns 20–24. A non-null image whose five URLs
        // are all null binds the same five NULLs, so getPodcast reads both cases back as a null
        // image. Example: an image with only thumbnailUrl set binds NULL to 20–23 and the URL to
        // 24.
        final ImageData _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getPicUrl() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpImage.getPicUrl());
          }
          if (_tmpImage.getLargePicUrl() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpImage.getLargePicUrl());
          }
          if (_tmpImage.getMiddlePicUrl() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpImage.getMiddlePicUrl());
          }
          if (_tmpImage.getSmallPicUrl() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpImage.getSmallPicUrl());
          }
          if (_tmpImage.getThumbnailUrl() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpImage.getThumbnailUrl());
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // Theme colours use columns 25 and 26; a null colour object and one whose light and dark
        // are both null store the same two NULLs.
        final ThemeColorsData _tmpColor = value.getColor();
        if (_tmpColor != null) {
          if (_tmpColor.getLight() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpColor.getLight());
          }
          if (_tmpColor.getDark() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpColor.getDark());
          }
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
        }
        // The background reuses ImageData but writes to the background_ columns 27–31, separate
        // from the image columns 20–24, so the two images never overwrite each other.
        final ImageData _tmpBackground = value.getBackground();
        if (_tmpBackground != null) {
          if (_tmpBackground.getPicUrl() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpBackground.getPicUrl());
          }
          if (_tmpBackground.getLargePicUrl() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpBackground.getLargePicUrl());
          }
          if (_tmpBackground.getMiddlePicUrl() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpBackground.getMiddlePicUrl());
          }
          if (_tmpBackground.getSmallPicUrl() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpBackground.getSmallPicUrl());
          }
          if (_tmpBackground.getThumbnailUrl() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpBackground.getThumbnailUrl());
          }
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
        }
        // A non-null pilot always fills all three of columns 32–34, since its flags bind as 1 or 0
        // and its count as a number; only a null pilot leaves them NULL. Example: expired true,
        // expectationCount 5, launched false binds 1, 5 and 0.
        final PilotData _tmpPilot = value.getPilot();
        if (_tmpPilot != null) {
          final int _tmp_5 = _tmpPilot.isExpired() ? 1 : 0;
          statement.bindLong(32, _tmp_5);
          statement.bindLong(33, _tmpPilot.getExpectationCount());
          final int _tmp_6 = _tmpPilot.isLaunched() ? 1 : 0;
          statement.bindLong(34, _tmp_6);
        } else {
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
      }
    };
    // The DELETE has no placeholders, so the same statement can serve every clear call without
    // rebinding.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcast";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: the one converter this DAO uses is created as a field rather than
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Wraps the single insert in a transaction: setTransactionSuccessful is reached only if insert
   * returns normally, so an exception leaves the transaction unmarked and endTransaction rolls it
   * back.
   */
  @Override
  public void save(final PodcastData podcast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPodcastData.insert(podcast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PodcastData getPodcast(final String pid) {
    final String _sql = "SELECT * FROM podcast WHERE pid = ?";
    // Takes a query object with one argument slot; the finally block gives it back through
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * may return them in any order, unlike the positional
      // binds of the insertion adapter. getColumnIndexOrThrow throws when a column is absent, so a
      // table missing any of these 34 columns fails here before any row is read.
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
      final int _cursorIndexOfSubscribedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribedAt");
      final int _cursorIndexOfSubscriptionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionCount");
      final int _cursorIndexOfLatestEpisodePubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodePubDate");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfWeiboName = CursorUtil.getColumnIndexOrThrow(_cursor, "weiboName");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final int _cursorIndexOfIsPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
      final int _cursorIndexOfPodcasters = CursorUtil.getColumnIndexOrThrow(_cursor, "podcasters");
      final int _cursorIndexOfSyncMode = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMode");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStatus");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfLargePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "largePicUrl");
      final int _cursorIndexOfMiddlePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "middlePicUrl");
      final int _cursorIndexOfSmallPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPicUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfLight = CursorUtil.getColumnIndexOrThrow(_cursor, "light");
      final int _cursorIndexOfDark = CursorUtil.getColumnIndexOrThrow(_cursor, "dark");
      final int _cursorIndexOfBackgroundPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_picUrl");
      final int _cursorIndexOfBackgroundLargePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_largePicUrl");
      final int _cursorIndexOfBackgroundMiddlePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_middlePicUrl");
      final int _cursorIndexOfBackgroundSmallPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_smallPicUrl");
      final int _cursorIndexOfBackgroundThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_thumbnailUrl");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expired");
      final int _cursorIndexOfExpectationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expectationCount");
      final int _cursorIndexOfLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_launched");
      final PodcastData _result;
      // moveToFirst is false on an empty result, which is how the no-match case ends with null.
      if(_cursor.moveToFirst()) {
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpSubscriptionStatus;
        if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
          _tmpSubscriptionStatus = null;
        } else {
          _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubscribedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscribedAt);
        }
        // The raw string, or null for a NULL column, goes straight to the converter; what a NULL
        // column becomes is decided by fromJson.
        final Date _tmpSubscribedAt = __dateJsonConverter.fromJson(_tmp);
        final int _tmpSubscriptionCount;
        // Read without a NULL check, matching save, which always binds a number in this column.
        _tmpSubscriptionCount = _cursor.getInt(_cursorIndexOfSubscriptionCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatestEpisodePubDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLatestEpisodePubDate);
        }
        final Date _tmpLatestEpisodePubDate = __dateJsonConverter.fromJson(_tmp_1);
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final boolean _tmpIsPush;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPush);
        // Any non-zero stored value reads as true, so the 1 written by save comes back as true and
        // 0 as false.
        _tmpIsPush = _tmp_2 != 0;
        final String _tmpWeiboName;
        if (_cursor.isNull(_cursorIndexOfWeiboName)) {
          _tmpWeiboName = null;
        } else {
          _tmpWeiboName = _cursor.getString(_cursorIndexOfWeiboName);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final Date _tmpModificationDate = __dateJsonConverter.fromJson(_tmp_3);
        final String _tmpPayType;
        if (_cursor.isNull(_cursorIndexOfPayType)) {
          _tmpPayType = null;
        } else {
          _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
        }
        final boolean _tmpIsPurchased;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchased);
        _tmpIsPurchased = _tmp_4 != 0;
        final String _tmpPodcasters;
        if (_cursor.isNull(_cursorIndexOfPodcasters)) {
          _tmpPodcasters = null;
        } else {
          _tmpPodcasters = _cursor.getString(_cursorIndexOfPodcasters);
        }
        final String _tmpSyncMode;
        if (_cursor.isNull(_cursorIndexOfSyncMode)) {
          _tmpSyncMode = null;
        } else {
          _tmpSyncMode = _cursor.getString(_cursorIndexOfSyncMode);
        }
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        final ImageData _tmpImage;
        // The image is rebuilt only if at least one of its five columns is non-NULL. When all five
        // are NULL the image is null, even if a non-null image with no URLs was saved.
        if (_cursor.isNull(_cursorIndexOfPicUrl) && _cursor.isNull(_cursorIndexOfLargePicUrl) && _cursor.isNull(_cursorIndexOfMiddlePicUrl) && _cursor.isNull(_cursorIndexOfSmallPicUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpImage = null;
        } else {
          final String _tmpPicUrl;
          if (_cursor.isNull(_cursorIndexOfPicUrl)) {
            _tmpPicUrl = null;
          } else {
            _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
          }
          final String _tmpLargePicUrl;
          if (_cursor.isNull(_cursorIndexOfLargePicUrl)) {
            _tmpLargePicUrl = null;
          } else {
            _tmpLargePicUrl = _cursor.getString(_cursorIndexOfLargePicUrl);
          }
          final String _tmpMiddlePicUrl;
          if (_cursor.isNull(_cursorIndexOfMiddlePicUrl)) {
            _tmpMiddlePicUrl = null;
          } else {
            _tmpMiddlePicUrl = _cursor.getString(_cursorIndexOfMiddlePicUrl);
          }
          final String _tmpSmallPicUrl;
          if (_cursor.isNull(_cursorIndexOfSmallPicUrl)) {
            _tmpSmallPicUrl = null;
          } else {
            _tmpSmallPicUrl = _cursor.getString(_cursorIndexOfSmallPicUrl);
          }
          final String _tmpThumbnailUrl;
          if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
          }
          _tmpImage = new ImageData(_tmpPicUrl,_tmpLargePicUrl,_tmpMiddlePicUrl,_tmpSmallPicUrl,_tmpThumbnailUrl);
        }
        final ThemeColorsData _tmpColor;
        // Same rule for theme colours: the object is null only when both light and dark are NULL.
        if (_cursor.isNull(_cursorIndexOfLight) && _cursor.isNull(_cursorIndexOfDark)) {
          _tmpColor = null;
        } else {
          final String _tmpLight;
          if (_cursor.isNull(_cursorIndexOfLight)) {
            _tmpLight = null;
          } else {
            _tmpLight = _cursor.getString(_cursorIndexOfLight);
          }
          final String _tmpDark;
          if (_cursor.isNull(_cursorIndexOfDark)) {
            _tmpDark = null;
          } else {
            _tmpDark = _cursor.getString(_cursorIndexOfDark);
          }
          _tmpColor = new ThemeColorsData(_tmpLight,_tmpDark);
        }
        final ImageData _tmpBackground;
        // Same rule, tested on the background_ columns only, so a podcast can come back with an
        // image and no background or the reverse.
        if (_cursor.isNull(_cursorIndexOfBackgroundPicUrl) && _cursor.isNull(_cursorIndexOfBackgroundLargePicUrl) && _cursor.isNull(_cursorIndexOfBackgroundMiddlePicUrl) && _cursor.isNull(_cursorIndexOfBackgroundSmallPicUrl) && _cursor.isNull(_cursorIndexOfBackgroundThumbnailUrl)) {
          _tmpBackground = null;
        } else {
          final String _tmpPicUrl_1;
          if (_cursor.isNull(_cursorIndexOfBackgroundPicUrl)) {
            _tmpPicUrl_1 = null;
          } else {
            _tmpPicUrl_1 = _cursor.getString(_cursorIndexOfBackgroundPicUrl);
          }
          final String _tmpLargePicUrl_1;
          if (_cursor.isNull(_cursorIndexOfBackgroundLargePicUrl)) {
            _tmpLargePicUrl_1 = null;
          } else {
            _tmpLargePicUrl_1 = _cursor.getString(_cursorIndexOfBackgroundLargePicUrl);
          }
          final String _tmpMiddlePicUrl_1;
          if (_cursor.isNull(_cursorIndexOfBackgroundMiddlePicUrl)) {
            _tmpMiddlePicUrl_1 = null;
          } else {
            _tmpMiddlePicUrl_1 = _cursor.getString(_cursorIndexOfBackgroundMiddlePicUrl);
          }
          final String _tmpSmallPicUrl_1;
          if (_cursor.isNull(_cursorIndexOfBackgroundSmallPicUrl)) {
            _tmpSmallPicUrl_1 = null;
          } else {
            _tmpSmallPicUrl_1 = _cursor.getString(_cursorIndexOfBackgroundSmallPicUrl);
          }
          final String _tmpThumbnailUrl_1;
          if (_cursor.isNull(_cursorIndexOfBackgroundThumbnailUrl)) {
            _tmpThumbnailUrl_1 = null;
          } else {
            _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfBackgroundThumbnailUrl);
          }
          _tmpBackground = new ImageData(_tmpPicUrl_1,_tmpLargePicUrl_1,_tmpMiddlePicUrl_1,_tmpSmallPicUrl_1,_tmpThumbnailUrl_1);
        }
        final PilotData _tmpPilot;
        // The pilot is null only when all three pilot columns are NULL; otherwise all three are
        // read as ints without NULL checks. Example: stored 1, 5, 0 gives expired true,
        // expectationCount 5 and launched false.
        if (_cursor.isNull(_cursorIndexOfExpired) && _cursor.isNull(_cursorIndexOfExpectationCount) && _cursor.isNull(_cursorIndexOfLaunched)) {
          _tmpPilot = null;
        } else {
          final boolean _tmpExpired;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfExpired);
          _tmpExpired = _tmp_5 != 0;
          final int _tmpExpectationCount;
          _tmpExpectationCount = _cursor.getInt(_cursorIndexOfExpectationCount);
          final boolean _tmpLaunched;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfLaunched);
          _tmpLaunched = _tmp_6 != 0;
          _tmpPilot = new PilotData(_tmpExpired,_tmpExpectationCount,_tmpLaunched);
        }
        // Arguments are positional and follow PodcastData's parameter order, not the column order:
        // the image comes right after description, and colour, background and pilot sit between
        // other fields. Any change to that constructor needs this call reordered to match.
        _result = new PodcastData(_tmpPid,_tmpTitle,_tmpType,_tmpAuthor,_tmpDescription,_tmpImage,_tmpSubscriptionStatus,_tmpSubscribedAt,_tmpSubscriptionCount,_tmpLatestEpisodePubDate,_tmpPermissions,_tmpStatus,_tmpIsPush,_tmpWeiboName,_tmpModificationDate,_tmpColor,_tmpBackground,_tmpPayType,_tmpIsPurchased,_tmpPilot,_tmpPodcasters,_tmpSyncMode,_tmpReviewStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if reading a column or building PodcastData throws, so the cursor is always
      // closed and _statement is always passed to release().
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes all rows inside a transaction; if the delete throws, setTransactionSuccessful is
   * skipped and endTransaction rolls it back.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // _stmt is taken before beginTransaction() and passed back to __preparedStmtOfClear.release in
    // the finally block after endTransaction(). It is therefore handed back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every row of podcast is removed; the returned row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
