package io.belvinor.android.podcast.database.persistence.podcast.dao2;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.t0;
import androidx.room.w0.b_2;
import androidx.room.w0.c_2;

import d.g.a.f_2;

import io.belvinor.android.podcast.database.config.converter.DateJsonConverter;
import io.belvinor.android.podcast.database.persistence.podcast.dao.PilotData;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("all")
public final class PodcastDaoImpl implements PodcastDao {
  private final n0 __db;

  private final b0<PodcastData> __insertionAdapterOfPodcastData;

  private final t0 __preparedStmtOfClear;

  private final DateJsonConverter __dateJsonConverter = new DateJsonConverter();

  /**
   * The insert adapter and the clear statement are built once here and reused by every call on
   * this DAO.
   */
  public PodcastDaoImpl(final n0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPodcastData = new b0<PodcastData>(__db) {
      @Override
      public String d() {
        // The 34 placeholders are positional. The index bound for each value in g must equal that
        // column's position in this list. Adding, removing or reordering a column means
        // renumbering every bind after it.
        return "INSERT OR REPLACE INTO `podcast` (`pid`,`title`,`type`,`author`,`description`,`subscriptionStatus`,`subscribedAt`,`subscriptionCount`,`latestEpisodePubDate`,`permissions`,`status`,`isPush`,`weiboName`,`modificationDate`,`payType`,`isPurchased`,`podcasters`,`syncMode`,`reviewStatus`,`picUrl`,`largePicUrl`,`middlePicUrl`,`smallPicUrl`,`thumbnailUrl`,`light`,`dark`,`background_picUrl`,`background_largePicUrl`,`background_middlePicUrl`,`background_smallPicUrl`,`background_thumbnailUrl`,`pilot_expired`,`pilot_expectationCount`,`pilot_launched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final f_2 statement, final PodcastData value) {
        if (value.getPid() == null) {
          statement.w0(1);
        } else {
          statement.r(1, value.getPid());
        }
        if (value.getTitle() == null) {
          statement.w0(2);
        } else {
          statement.r(2, value.getTitle());
        }
        if (value.getType() == null) {
          statement.w0(3);
        } else {
          statement.r(3, value.getType());
        }
        if (value.getAuthor() == null) {
          statement.w0(4);
        } else {
          statement.r(4, value.getAuthor());
        }
        if (value.getDescription() == null) {
          statement.w0(5);
        } else {
          statement.r(5, value.getDescription());
        }
        if (value.getSubscriptionStatus() == null) {
          statement.w0(6);
        } else {
          statement.r(6, value.getSubscriptionStatus());
        }
        // Dates are stored in the string form produced by DateJsonConverter and read back through
        // stringToDate. Changing that format affects rows already on disk.
        final String _tmp = __dateJsonConverter.dateToString(value.getSubscribedAt());
        if (_tmp == null) {
          statement.w0(7);
        } else {
          statement.r(7, _tmp);
        }
        // subscriptionCount is a primitive int, so it has no null branch and is always written.
        statement.U(8, value.getSubscriptionCount());
        final String _tmp_1 = __dateJsonConverter.dateToString(value.getLatestEpisodePubDate());
        if (_tmp_1 == null) {
          statement.w0(9);
        } else {
          statement.r(9, _tmp_1);
        }
        if (value.getPermissions() == null) {
          statement.w0(10);
        } else {
          statement.r(10, value.getPermissions());
        }
        if (value.getStatus() == null) {
          statement.w0(11);
        } else {
          statement.r(11, value.getStatus());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. On read, any
        // non-zero value counts as true.
        final int _tmp_2 = value.isPush() ? 1 : 0;
        statement.U(12, _tmp_2);
        if (value.getWeiboName() == null) {
          statement.w0(13);
        } else {
          statement.r(13, value.getWeiboName());
        }
        final String _tmp_3 = __dateJsonConverter.dateToString(value.getModificationDate());
        if (_tmp_3 == null) {
          statement.w0(14);
        } else {
          statement.r(14, _tmp_3);
        }
        if (value.getPayType() == null) {
          statement.w0(15);
        } else {
          statement.r(15, value.getPayType());
        }
        final int _tmp_4 = value.isPurchased() ? 1 : 0;
        statement.U(16, _tmp_4);
        if (value.getPodcasters() == null) {
          statement.w0(17);
        } else {
          statement.r(17, value.getPodcasters());
        }
        if (value.getSyncMode() == null) {
          statement.w0(18);
        } else {
          statement.r(18, value.getSyncMode());
        }
        if (value.getReviewStatus() == null) {
          statement.w0(19);
        } else {
          statement.r(19, value.getReviewStatus());
        }
        final ImageData _tmpImage = value.getImage();
        // A null image writes null to all five image columns (20 to 24). An ImageData whose five
        // URLs are all null writes the same five nulls. Both cases therefore read back as a null
        // image, never as an empty object.
        if (_tmpImage != null) {
          if (_tmpImage.getPicUrl() == null) {
            statement.w0(20);
          } else {
            statement.r(20, _tmpImage.getPicUrl());
          }
          if (_tmpImage.getLargePicUrl() == null) {
            statement.w0(21);
          } else {
            statement.r(21, _tmpImage.getLargePicUrl());
          }
          if (_tmpImage.getMiddlePicUrl() == null) {
            statement.w0(22);
          } else {
            statement.r(22, _tmpImage.getMiddlePicUrl());
          }
          if (_tmpImage.getSmallPicUrl() == null) {
            statement.w0(23);
          } else {
            statement.r(23, _tmpImage.getSmallPicUrl());
          }
          if (_tmpImage.getThumbnailUrl() == null) {
            statement.w0(24);
          } else {
            statement.r(24, _tmpImage.getThumbnailUrl());
          }
        } else {
          statement.w0(20);
          statement.w0(21);
          statement.w0(22);
          statement.w0(23);
          statement.w0(24);
        }
        // Colors use columns 25 and 26 under the same rule. A ThemeColorsData with both light and
        // dark null is read back as null.
        final ThemeColorsData _tmpColor = value.getColor();
        if (_tmpColor != null) {
          if (_tmpColor.getLight() == null) {
            statement.w0(25);
          } else {
            statement.r(25, _tmpColor.getLight());
          }
          if (_tmpColor.getDark() == null) {
            statement.w0(26);
          } else {
            statement.r(26, _tmpColor.getDark());
          }
        } else {
          statement.w0(25);
          statement.w0(26);
        }
        // The background reuses ImageData but goes into the background_ columns 27 to 31. Keep
        // these binds apart from the main image at 20 to 24.
        final ImageData _tmpBackground = value.getBackground();
        if (_tmpBackground != null) {
          if (_tmpBackground.getPicUrl() == null) {
            statement.w0(27);
          } else {
            statement.r(27, _tmpBackground.getPicUrl());
          }
          if (_tmpBackground.getLargePicUrl() == null) {
            statement.w0(28);
          } else {
            statement.r(28, _tmpBackground.getLargePicUrl());
          }
          if (_tmpBackground.getMiddlePicUrl() == null) {
            statement.w0(29);
          } else {
            statement.r(29, _tmpBackground.getMiddlePicUrl());
          }
          if (_tmpBackground.getSmallPicUrl() == null) {
            statement.w0(30);
          } else {
            statement.r(30, _tmpBackground.getSmallPicUrl());
          }
          if (_tmpBackground.getThumbnailUrl() == null) {
            statement.w0(31);
          } else {
            statement.r(31, _tmpBackground.getThumbnailUrl());
          }
        } else {
          statement.w0(27);
          statement.w0(28);
          statement.w0(29);
          statement.w0(30);
          statement.w0(31);
        }
        final PilotData _tmpPilot = value.getPilot();
        // A present pilot always writes all three of its columns, because its fields are
        // primitives. Only a null pilot leaves columns 32 to 34 all null, and that is the case the
        // read side turns back into null.
        if (_tmpPilot != null) {
          final int _tmp_5 = _tmpPilot.isExpired() ? 1 : 0;
          statement.U(32, _tmp_5);
          statement.U(33, _tmpPilot.getExpectationCount());
          final int _tmp_6 = _tmpPilot.isLaunched() ? 1 : 0;
          statement.U(34, _tmp_6);
        } else {
          statement.w0(32);
          statement.w0(33);
          statement.w0(34);
        }
      }
    };
    this.__preparedStmtOfClear = new t0(__db) {
      @Override
      public String d() {
        // No WHERE clause, so every podcast row is removed.
        final String _query = "DELETE FROM podcast";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final PodcastData podcast) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfPodcastData.h(podcast);
      __db.y();
    } finally {
      __db.g();
    }
  }

  @Override
  public PodcastData getPodcast(final String pid) {
    final String _sql = "SELECT * FROM podcast WHERE pid = ?";
    final q0 _statement = q0.l(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.r(_argIndex, pid);
    }
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPid = b_2.e(_cursor, "pid");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfAuthor = b_2.e(_cursor, "author");
      final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
      final int _cursorIndexOfSubscriptionStatus = b_2.e(_cursor, "subscriptionStatus");
      final int _cursorIndexOfSubscribedAt = b_2.e(_cursor, "subscribedAt");
      final int _cursorIndexOfSubscriptionCount = b_2.e(_cursor, "subscriptionCount");
      final int _cursorIndexOfLatestEpisodePubDate = b_2.e(_cursor, "latestEpisodePubDate");
      final int _cursorIndexOfPermissions = b_2.e(_cursor, "permissions");
      final int _cursorIndexOfStatus = b_2.e(_cursor, "status");
      final int _cursorIndexOfIsPush = b_2.e(_cursor, "isPush");
      final int _cursorIndexOfWeiboName = b_2.e(_cursor, "weiboName");
      final int _cursorIndexOfModificationDate = b_2.e(_cursor, "modificationDate");
      final int _cursorIndexOfPayType = b_2.e(_cursor, "payType");
      final int _cursorIndexOfIsPurchased = b_2.e(_cursor, "isPurchased");
      final int _cursorIndexOfPodcasters = b_2.e(_cursor, "podcasters");
      final int _cursorIndexOfSyncMode = b_2.e(_cursor, "syncMode");
      final int _cursorIndexOfReviewStatus = b_2.e(_cursor, "reviewStatus");
      final int _cursorIndexOfPicUrl = b_2.e(_cursor, "picUrl");
      final int _cursorIndexOfLargePicUrl = b_2.e(_cursor, "largePicUrl");
      final int _cursorIndexOfMiddlePicUrl = b_2.e(_cursor, "middlePicUrl");
      final int _cursorIndexOfSmallPicUrl = b_2.e(_cursor, "smallPicUrl");
      final int _cursorIndexOfThumbnailUrl = b_2.e(_cursor, "thumbnailUrl");
      final int _cursorIndexOfLight = b_2.e(_cursor, "light");
      final int _cursorIndexOfDark = b_2.e(_cursor, "dark");
      final int _cursorIndexOfBackgroundPicUrl = b_2.e(_cursor, "background_picUrl");
      final int _cursorIndexOfBackgroundLargePicUrl = b_2.e(_cursor, "background_largePicUrl");
      final int _cursorIndexOfBackgroundMiddlePicUrl = b_2.e(_cursor, "background_middlePicUrl");
      final int _cursorIndexOfBackgroundSmallPicUrl = b_2.e(_cursor, "background_smallPicUrl");
      final int _cursorIndexOfBackgroundThumbnailUrl = b_2.e(_cursor, "background_thumbnailUrl");
      final int _cursorIndexOfExpired = b_2.e(_cursor, "pilot_expired");
      final int _cursorIndexOfExpectationCount = b_2.e(_cursor, "pilot_expectationCount");
      final int _cursorIndexOfLaunched = b_2.e(_cursor, "pilot_launched");
      final PodcastData _result;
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
        final Date _tmpSubscribedAt = __dateJsonConverter.stringToDate(_tmp);
        final int _tmpSubscriptionCount;
        // Read without an isNull check. save always writes subscriptionCount, so a row stored
        // through this DAO has a value here.
        _tmpSubscriptionCount = _cursor.getInt(_cursorIndexOfSubscriptionCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatestEpisodePubDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLatestEpisodePubDate);
        }
        final Date _tmpLatestEpisodePubDate = __dateJsonConverter.stringToDate(_tmp_1);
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
        // Example: a stored 1 gives true and a stored 0 gives false. The same holds for
        // isPurchased, pilot_expired and pilot_launched.
        final boolean _tmpIsPush;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPush);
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
        final Date _tmpModificationDate = __dateJsonConverter.stringToDate(_tmp_3);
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
        // The image is null only when all five columns are null. If any one has a value, an
        // ImageData is built and the null URLs stay null inside it.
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
        // Colors become null only when both light and dark are null. One non-null value is enough
        // to build a ThemeColorsData.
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
        // Same rule as the main image, applied to the five background_ columns.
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
        // Pilot is null only when all three columns are null. Otherwise its three values are read
        // with getInt and no per-column null check, which matches save writing all three together.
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
        // Arguments follow PodcastData's constructor order, not the column order. Image comes
        // right after description, colors and background after modificationDate, and pilot after
        // isPurchased. Match values by name, not by position, when editing this call.
        _result = new PodcastData(_tmpPid,_tmpTitle,_tmpType,_tmpAuthor,_tmpDescription,_tmpImage,_tmpSubscriptionStatus,_tmpSubscribedAt,_tmpSubscriptionCount,_tmpLatestEpisodePubDate,_tmpPermissions,_tmpStatus,_tmpIsPush,_tmpWeiboName,_tmpModificationDate,_tmpColor,_tmpBackground,_tmpPayType,_tmpIsPurchased,_tmpPilot,_tmpPodcasters,_tmpSyncMode,_tmpReviewStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if reading a column or building PodcastData throws, so the cursor is always
      // closed and _statement is always passed to v().
      _cursor.close();
      _statement.v();
    }
  }

  @Override
  public void clear() {
    __db.b();
    // _stmt is taken before c() and passed back to __preparedStmtOfClear.f in the finally block
    // after g(). It is therefore handed back even when the delete throws.
    final f_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.y();
      __db.y();
    } finally {
      __db.g();
      __preparedStmtOfClear.f(_stmt);
    }
  }
}
