/*
 * Maps episode records to and from one SQLite table through Room. An insertion adapter binds every
 * field of an EpisodeData to 42 numbered parameters, including the flattened columns of its five
 * nested objects, and the two queries rebuild EpisodeData objects from cursor columns found by
 * name. Writes go through insert and clear, each in its own transaction, and reads go through
 * findByUrl for at most one row or getAll for every row. Dates pass through one shared
 * DateJsonConverter in both directions, booleans are stored as 0 or 1, and a nested object whose
 * columns are all NULL reads back as null.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.belvinor.android.podcast.database.config.converter.DateJsonConverter;
import io.belvinor.android.podcast.database.persistence.podcast.dao2.ImageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Runs all of its statements against the episode table through one RoomDatabase handle, and each
 * public method checks the suspending-transaction rule before doing any database work.
 */
public final class EpisodeDaoImpl implements EnclosureDao {
  /**
   * Database handle shared by every method: it begins and ends transactions, runs the queries and
   * backs the pooled statements held in the fields below.
   */
  private final RoomDatabase __db;

  /**
   * Writes one EpisodeData as a row; its query text and its bind method together fix which field
   * goes to which column position, and insert relies on that mapping.
   */
  private final EntityInsertionAdapter<EpisodeData> __insertionAdapterOfEpisodeData;

  /**
   * One converter instance serves both pubDate and modificationDate, for binding and for reading,
   * so the stored text and the parsed Date always go through the same conversion.
   */
  private final DateJsonConverter __dateJsonConverter = new DateJsonConverter();

  /**
   * Reusable DELETE statement: acquire and release let clear reuse one prepared statement instead
   * of compiling the SQL again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the adapter and the shared statement around the given database; no SQL runs here,
   * and the statements are prepared when they are first acquired.
   */
  public EpisodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeData = new EntityInsertionAdapter<EpisodeData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row conflicts with an existing one on a unique
        // or primary key, SQLite deletes the old row and inserts this one instead of failing. The
        // column order fixes the placeholder numbers: the first ? is eid, the 25th is url and the
        // 42nd is pilot_launched, and bind below must use exactly these numbers.
        return "INSERT OR REPLACE INTO `episode` (`eid`,`pid`,`title`,`description`,`pubDate`,`shownotes`,`durationSec`,`likeCount`,`playCount`,`commentCount`,`isFinished`,`commentStatus`,`collected`,`permissions`,`payType`,`isPurchased`,`isPrivateMedia`,`key`,`modificationDate`,`cachedMediaUrl`,`readTrackInfoJsonStr`,`picked`,`status`,`reviewStatus`,`url`,`type`,`lengthBytes`,`picUrl`,`largePicUrl`,`middlePicUrl`,`smallPicUrl`,`thumbnailUrl`,`trial_type`,`trial_segment`,`trial_from`,`trial_to`,`trial_fullDuration`,`wechat_share_style`,`wechat_share_url`,`pilot_expired`,`pilot_expectationCount`,`pilot_launched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 42 placeholders for one entity. Every branch binds every position, either to a
      // value or to NULL, so a reused statement never keeps a value left over from an earlier
      // entity.
      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeData value) {
        // Nullable text fields all follow this pattern: a null getter result becomes SQL NULL and
        // anything else is bound as text, because bindString rejects null.
        if (value.getEid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEid());
        }
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The Date is turned into text by the converter first, and only the converter's result is
        // checked, so whenever the converter returns null the pubDate column gets NULL.
        final String _tmpPubDateJson = __dateJsonConverter.toJson(value.getPubDate());
        if (_tmpPubDateJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpPubDateJson);
        }
        if (value.getShownotes() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShownotes());
        }
        // Numeric fields are bound directly with no null check, so these columns always hold a
        // number in any row this adapter writes.
        stmt.bindLong(7, value.getDurationSec());
        stmt.bindLong(8, value.getLikeCount());
        stmt.bindLong(9, value.getPlayCount());
        stmt.bindLong(10, value.getCommentCount());
        // Booleans are stored as integers, with true written as 1 and false as 0; the read paths
        // treat any non-zero value as true.
        final int _tmpIsFinishedValue = value.isFinished() ? 1 : 0;
        stmt.bindLong(11, _tmpIsFinishedValue);
        // The commentPermission field is stored in the commentStatus column, and both read paths
        // map that column back to the same field.
        if (value.getCommentPermission() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommentPermission());
        }
        final int _tmpIsCollectedValue = value.isCollected() ? 1 : 0;
        stmt.bindLong(13, _tmpIsCollectedValue);
        if (value.getPermissions() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPermissions());
        }
        if (value.getPayType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPayType());
        }
        // isOwned is stored under the isPurchased column, just as isCollected goes to collected; a
        // change on either side must keep the bind position and the read mapping in step.
        final int _tmpIsOwnedValue = value.isOwned() ? 1 : 0;
        stmt.bindLong(16, _tmpIsOwnedValue);
        final int _tmpIsPrivateMediaValue = value.isPrivateMedia() ? 1 : 0;
        stmt.bindLong(17, _tmpIsPrivateMediaValue);
        if (value.getKey() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getKey());
        }
        // Same conversion as pubDate, but written to position 19.
        final String _tmpModificationDateJson = __dateJsonConverter.toJson(value.getModificationDate());
        if (_tmpModificationDateJson == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpModificationDateJson);
        }
        if (value.getCachedMediaUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCachedMediaUrl());
        }
        if (value.getReadTrackInfoJsonStr() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReadTrackInfoJsonStr());
        }
        final int _tmpPickedValue = value.isPicked() ? 1 : 0;
        stmt.bindLong(22, _tmpPickedValue);
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
        if (value.getReviewStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReviewStatus());
        }
        // Embedded objects: a null object binds NULL to all of its columns
        final EnclosureData _tmpEnclosure = value.getEnclosure();
        // Example: an enclosure with url set, type null and lengthBytes 0 writes text, NULL and 0
        // to positions 25 to 27. Because lengthBytes is always written as a number, any non-null
        // enclosure reads back as non-null.
        if (_tmpEnclosure != null) {
          if (_tmpEnclosure.getUrl() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpEnclosure.getUrl());
          }
          if (_tmpEnclosure.getType() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpEnclosure.getType());
          }
          // lengthBytes has no null check, so a present enclosure always stores a number here, 0
          // included.
          stmt.bindLong(27, _tmpEnclosure.getLengthBytes());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // Image URLs take positions 28 to 32. An ImageData whose five URLs are all null writes
        // five NULLs, which the read paths turn into a null image rather than an empty ImageData.
        final ImageData _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getPicUrl() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpImage.getPicUrl());
          }
          if (_tmpImage.getLargePicUrl() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpImage.getLargePicUrl());
          }
          if (_tmpImage.getMiddlePicUrl() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpImage.getMiddlePicUrl());
          }
          if (_tmpImage.getSmallPicUrl() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpImage.getSmallPicUrl());
          }
          if (_tmpImage.getThumbnailUrl() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpImage.getThumbnailUrl());
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // Trial fields take positions 33 to 37. from, to and fullDuration are nullable integer
        // objects, each checked for null before being bound as a long.
        final TrialInfo _tmpTrial = value.getTrial();
        if (_tmpTrial != null) {
          if (_tmpTrial.getType() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpTrial.getType());
          }
          if (_tmpTrial.getSegment() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpTrial.getSegment());
          }
          if (_tmpTrial.getFrom() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpTrial.getFrom());
          }
          if (_tmpTrial.getTo() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmpTrial.getTo());
          }
          if (_tmpTrial.getFullDuration() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpTrial.getFullDuration());
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
        }
        // The share object fills positions 38 and 39. As with the image, a share object with both
        // fields null is stored exactly like a missing one and reads back as null.
        final WechatShareData _tmpWechatShare = value.getWechatShare();
        if (_tmpWechatShare != null) {
          if (_tmpWechatShare.getStyle() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpWechatShare.getStyle());
          }
          if (_tmpWechatShare.getUrl() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpWechatShare.getUrl());
          }
        } else {
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // Pilot fields take the last three positions, 40 to 42. All three values are primitive, so
        // any non-null PilotData writes three numbers and always reads back as a PilotData.
        final PilotData _tmpPilot = value.getPilot();
        if (_tmpPilot != null) {
          // expired and launched become 1 or 0, and expectationCount is bound as it is.
          final int _tmpIsExpiredValue = _tmpPilot.isExpired() ? 1 : 0;
          stmt.bindLong(40, _tmpIsExpiredValue);
          stmt.bindLong(41, _tmpPilot.getExpectationCount());
          final int _tmpIsLaunchedValue = _tmpPilot.isLaunched() ? 1 : 0;
          stmt.bindLong(42, _tmpIsLaunchedValue);
        } else {
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
      }
    };
    // DELETE with no WHERE clause removes every row of the episode table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM episode";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter instance has to be supplied from outside; the date
   * converter is created in this class's own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Stores one episode in its own transaction. If binding or the insert throws, the finally block
   * ends the transaction without it being marked successful, so nothing is committed.
   */
  @Override
  public void insert(final EpisodeData episodeData) {
    // Checks that the call is not made from inside a suspending transaction, before any blocking
    // database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its pooled statement, runs bind with this entity, executes the insert
      // and then releases the statement.
      __insertionAdapterOfEpisodeData.insert(episodeData);
      // Marks the work for commit. It must come after the insert, because endTransaction commits
      // only if this mark was set before it.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction begun above is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Removes all episodes inside one transaction, reusing the shared DELETE statement.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends, in the finally block, so it goes back to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The number of affected rows returned here is not used, and clearing an already empty table
      // just affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Looks up one episode by the eid column and rebuilds it from the first matching row, or returns
   * null when no row matches.
   */
  @Override
  public EpisodeData findByUrl(final String eid) {
    // SELECT * returns every column of the table, and each one is then found by name rather than
    // by its position.
    final String _sql = "SELECT * FROM episode WHERE eid = ?";
    // Takes a pooled query with room for one argument. It is handed back by release in the finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Since eid = NULL is never true in SQL, such a call matches
    // no row and returns null.
    if (eid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing from the result, so a table that lacks any of these columns
      // fails here rather than giving partial data.
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
      final int _cursorIndexOfShownotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shownotes");
      final int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSec");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      // The renamed columns are read back the same way they are bound: commentStatus feeds
      // commentPermission and collected feeds isCollected.
      final int _cursorIndexOfCommentPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "commentStatus");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      // isPurchased feeds the isOwned field, matching position 16 in bind.
      final int _cursorIndexOfIsOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
      final int _cursorIndexOfIsPrivateMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivateMedia");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
      final int _cursorIndexOfCachedMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedMediaUrl");
      final int _cursorIndexOfReadTrackInfoJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "readTrackInfoJsonStr");
      final int _cursorIndexOfPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "picked");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStatus");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLengthBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthBytes");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfLargePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "largePicUrl");
      final int _cursorIndexOfMiddlePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "middlePicUrl");
      final int _cursorIndexOfSmallPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPicUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_type");
      final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_segment");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_to");
      final int _cursorIndexOfFullDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_fullDuration");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_share_style");
      final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_share_url");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expired");
      final int _cursorIndexOfExpectationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expectationCount");
      final int _cursorIndexOfIsLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_launched");
      // Assigned on exactly one of the two branches below: the built entity, or null.
      final EpisodeData _result;
      // Only the first row is used; any further rows with the same eid are ignored, and an empty
      // result takes the else branch and yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpEid;
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _tmpEid = null;
        } else {
          _tmpEid = _cursor.getString(_cursorIndexOfEid);
        }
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPubDateJson;
        if (_cursor.isNull(_cursorIndexOfPubDate)) {
          _tmpPubDateJson = null;
        } else {
          _tmpPubDateJson = _cursor.getString(_cursorIndexOfPubDate);
        }
        // The stored text goes back through the same converter that produced it in bind, and a
        // NULL column reaches fromJson as null.
        final Date _tmpPubDate = __dateJsonConverter.fromJson(_tmpPubDateJson);
        final String _tmpShownotes;
        if (_cursor.isNull(_cursorIndexOfShownotes)) {
          _tmpShownotes = null;
        } else {
          _tmpShownotes = _cursor.getString(_cursorIndexOfShownotes);
        }
        final long _tmpDurationSec;
        // Primitive columns are read without a null check, because bind always writes a number to
        // them.
        _tmpDurationSec = _cursor.getLong(_cursorIndexOfDurationSec);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final boolean _tmpIsFinished;
        final int _tmpIsFinishedValue;
        // Any non-zero integer reads as true, so 1, 2 or -1 all give true and only 0 gives false.
        _tmpIsFinishedValue = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmpIsFinishedValue != 0;
        final String _tmpCommentPermission;
        if (_cursor.isNull(_cursorIndexOfCommentPermission)) {
          _tmpCommentPermission = null;
        } else {
          _tmpCommentPermission = _cursor.getString(_cursorIndexOfCommentPermission);
        }
        final boolean _tmpIsCollected;
        final int _tmpIsCollectedValue;
        _tmpIsCollectedValue = _cursor.getInt(_cursorIndexOfIsCollected);
        _tmpIsCollected = _tmpIsCollectedValue != 0;
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        final String _tmpPayType;
        if (_cursor.isNull(_cursorIndexOfPayType)) {
          _tmpPayType = null;
        } else {
          _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
        }
        final boolean _tmpIsOwned;
        final int _tmpIsOwnedValue;
        _tmpIsOwnedValue = _cursor.getInt(_cursorIndexOfIsOwned);
        _tmpIsOwned = _tmpIsOwnedValue != 0;
        final boolean _tmpIsPrivateMedia;
        final int _tmpIsPrivateMediaValue;
        _tmpIsPrivateMediaValue = _cursor.getInt(_cursorIndexOfIsPrivateMedia);
        _tmpIsPrivateMedia = _tmpIsPrivateMediaValue != 0;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpModificationDateJson;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDateJson = null;
        } else {
          _tmpModificationDateJson = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final Date _tmpModificationDate = __dateJsonConverter.fromJson(_tmpModificationDateJson);
        final String _tmpCachedMediaUrl;
        if (_cursor.isNull(_cursorIndexOfCachedMediaUrl)) {
          _tmpCachedMediaUrl = null;
        } else {
          _tmpCachedMediaUrl = _cursor.getString(_cursorIndexOfCachedMediaUrl);
        }
        final String _tmpReadTrackInfoJsonStr;
        if (_cursor.isNull(_cursorIndexOfReadTrackInfoJsonStr)) {
          _tmpReadTrackInfoJsonStr = null;
        } else {
          _tmpReadTrackInfoJsonStr = _cursor.getString(_cursorIndexOfReadTrackInfoJsonStr);
        }
        final boolean _tmpPicked;
        final int _tmpPickedValue;
        _tmpPickedValue = _cursor.getInt(_cursorIndexOfPicked);
        _tmpPicked = _tmpPickedValue != 0;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        // An embedded object is null only when all of its columns are null
        final EnclosureData _tmpEnclosure;
        // Example: url NULL, type NULL and lengthBytes 0 still gives an EnclosureData with two
        // null strings and length 0, because lengthBytes is not NULL. Only three NULLs produce a
        // null enclosure.
        if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLengthBytes))) {
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final long _tmpLengthBytes;
          // Read without a null check; for a present enclosure, bind always writes a number here.
          _tmpLengthBytes = _cursor.getLong(_cursorIndexOfLengthBytes);
          _tmpEnclosure = new EnclosureData(_tmpUrl,_tmpType,_tmpLengthBytes);
        }  else  {
          _tmpEnclosure = null;
        }
        final ImageData _tmpImage;
        // A null image needs all five URL columns to be NULL; a single non-NULL URL builds an
        // ImageData with the other four set to null.
        if (! (_cursor.isNull(_cursorIndexOfPicUrl) && _cursor.isNull(_cursorIndexOfLargePicUrl) && _cursor.isNull(_cursorIndexOfMiddlePicUrl) && _cursor.isNull(_cursorIndexOfSmallPicUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl))) {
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
        }  else  {
          _tmpImage = null;
        }
        final TrialInfo _tmpTrial;
        // Trial numbers are read into Integer objects, so a NULL column stays null instead of
        // turning into a number. The TrialInfo itself is null only when all five trial columns are
        // NULL.
        if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfSegment) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfFullDuration))) {
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
          }
          final String _tmpSegment;
          if (_cursor.isNull(_cursorIndexOfSegment)) {
            _tmpSegment = null;
          } else {
            _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
          }
          final Integer _tmpFrom;
          if (_cursor.isNull(_cursorIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _cursor.getInt(_cursorIndexOfFrom);
          }
          final Integer _tmpTo;
          if (_cursor.isNull(_cursorIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _cursor.getInt(_cursorIndexOfTo);
          }
          final Integer _tmpFullDuration;
          if (_cursor.isNull(_cursorIndexOfFullDuration)) {
            _tmpFullDuration = null;
          } else {
            _tmpFullDuration = _cursor.getInt(_cursorIndexOfFullDuration);
          }
          _tmpTrial = new TrialInfo(_tmpType_1,_tmpSegment,_tmpFrom,_tmpTo,_tmpFullDuration);
        }  else  {
          _tmpTrial = null;
        }
        final WechatShareData _tmpWechatShare;
        // When both share columns are NULL the WechatShareData is null; one non-NULL column is
        // enough to build one, with the other field left null.
        if (! (_cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfUrl_1))) {
          final String _tmpStyle;
          if (_cursor.isNull(_cursorIndexOfStyle)) {
            _tmpStyle = null;
          } else {
            _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
          }
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
          }
          _tmpWechatShare = new WechatShareData(_tmpStyle,_tmpUrl_1);
        }  else  {
          _tmpWechatShare = null;
        }
        final PilotData _tmpPilot;
        // If any of the three pilot columns is non-NULL, all three are read as integers with no
        // per-column null check and a PilotData is built from them.
        if (! (_cursor.isNull(_cursorIndexOfIsExpired) && _cursor.isNull(_cursorIndexOfExpectationCount) && _cursor.isNull(_cursorIndexOfIsLaunched))) {
          final boolean _tmpIsExpired;
          final int _tmpIsExpiredValue;
          // Same non-zero-is-true rule as the episode's own boolean columns.
          _tmpIsExpiredValue = _cursor.getInt(_cursorIndexOfIsExpired);
          _tmpIsExpired = _tmpIsExpiredValue != 0;
          final int _tmpExpectationCount;
          _tmpExpectationCount = _cursor.getInt(_cursorIndexOfExpectationCount);
          final boolean _tmpIsLaunched;
          final int _tmpIsLaunchedValue;
          _tmpIsLaunchedValue = _cursor.getInt(_cursorIndexOfIsLaunched);
          _tmpIsLaunched = _tmpIsLaunchedValue != 0;
          _tmpPilot = new PilotData(_tmpIsExpired,_tmpExpectationCount,_tmpIsLaunched);
        }  else  {
          _tmpPilot = null;
        }
        // The constructor takes the values in its own order, not the column order: enclosure and
        // image come right after description, trial after isOwned, the share object after
        // cachedMediaUrl, and pilot after readTrackInfoJsonStr.
        _result = new EpisodeData(_tmpEid,_tmpPid,_tmpTitle,_tmpDescription,_tmpEnclosure,_tmpImage,_tmpPubDate,_tmpShownotes,_tmpDurationSec,_tmpLikeCount,_tmpPlayCount,_tmpCommentCount,_tmpIsFinished,_tmpCommentPermission,_tmpIsCollected,_tmpPermissions,_tmpPayType,_tmpIsOwned,_tmpTrial,_tmpIsPrivateMedia,_tmpKey,_tmpModificationDate,_tmpCachedMediaUrl,_tmpWechatShare,_tmpReadTrackInfoJsonStr,_tmpPilot,_tmpPicked,_tmpStatus,_tmpReviewStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every episode row into a new list, one EpisodeData per row, using the same field rules
   * as findByUrl. An empty table gives an empty list, never null.
   */
  @Override
  public List<EpisodeData> getAll() {
    // Lists the nested-object columns first and then the episode's own columns under explicit
    // aliases. Every column is later found by name, so the order in this list does not change how
    // rows are read.
    final String _sql = "SELECT `url`, `type`, `lengthBytes`, `picUrl`, `largePicUrl`, `middlePicUrl`, `smallPicUrl`, `thumbnailUrl`, `trial_type`, `trial_segment`, `trial_from`, `trial_to`, `trial_fullDuration`, `wechat_share_style`, `wechat_share_url`, `pilot_expired`, `pilot_expectationCount`, `pilot_launched`, `episode`.`eid` AS `eid`, `episode`.`pid` AS `pid`, `episode`.`title` AS `title`, `episode`.`description` AS `description`, `episode`.`pubDate` AS `pubDate`, `episode`.`shownotes` AS `shownotes`, `episode`.`durationSec` AS `durationSec`, `episode`.`likeCount` AS `likeCount`, `episode`.`playCount` AS `playCount`, `episode`.`commentCount` AS `commentCount`, `episode`.`isFinished` AS `isFinished`, `episode`.`commentStatus` AS `commentStatus`, `episode`.`collected` AS `collected`, `episode`.`permissions` AS `permissions`, `episode`.`payType` AS `payType`, `episode`.`isPurchased` AS `isPurchased`, `episode`.`isPrivateMedia` AS `isPrivateMedia`, `episode`.`key` AS `key`, `episode`.`modificationDate` AS `modificationDate`, `episode`.`cachedMediaUrl` AS `cachedMediaUrl`, `episode`.`readTrackInfoJsonStr` AS `readTrackInfoJsonStr`, `episode`.`picked` AS `picked`, `episode`.`status` AS `status`, `episode`.`reviewStatus` AS `reviewStatus` FROM episode";
    // The query has no arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved once per query, outside the row loop, and every row reuses them.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLengthBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthBytes");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfLargePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "largePicUrl");
      final int _cursorIndexOfMiddlePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "middlePicUrl");
      final int _cursorIndexOfSmallPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPicUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_type");
      final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_segment");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_to");
      final int _cursorIndexOfFullDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_fullDuration");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_share_style");
      final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_share_url");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expired");
      final int _cursorIndexOfExpectationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expectationCount");
      final int _cursorIndexOfIsLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_launched");
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
      final int _cursorIndexOfShownotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shownotes");
      final int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSec");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
      final int _cursorIndexOfCommentPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "commentStatus");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
      final int _cursorIndexOfIsOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
      final int _cursorIndexOfIsPrivateMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivateMedia");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
      final int _cursorIndexOfCachedMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedMediaUrl");
      final int _cursorIndexOfReadTrackInfoJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "readTrackInfoJsonStr");
      final int _cursorIndexOfPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "picked");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStatus");
      // Sized from the cursor's row count, so the list does not have to grow while rows are added.
      final List<EpisodeData> _result = new ArrayList<EpisodeData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // does not run at all on an empty result.
      while(_cursor.moveToNext()) {
        // An embedded object is null only when all of its columns are null
        final EnclosureData _tmpEnclosure;
        // Nested objects are built before the scalar fields here, the reverse of findByUrl. The
        // order has no effect, because each value comes from its own named column.
        if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLengthBytes))) {
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final long _tmpLengthBytes;
          // Read without a null check, as in findByUrl, since bind always writes a number here for
          // a present enclosure.
          _tmpLengthBytes = _cursor.getLong(_cursorIndexOfLengthBytes);
          _tmpEnclosure = new EnclosureData(_tmpUrl,_tmpType,_tmpLengthBytes);
        }  else  {
          _tmpEnclosure = null;
        }
        final ImageData _tmpImage;
        if (! (_cursor.isNull(_cursorIndexOfPicUrl) && _cursor.isNull(_cursorIndexOfLargePicUrl) && _cursor.isNull(_cursorIndexOfMiddlePicUrl) && _cursor.isNull(_cursorIndexOfSmallPicUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl))) {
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
        }  else  {
          _tmpImage = null;
        }
        final TrialInfo _tmpTrial;
        // Same five-column test as findByUrl. For example, a row with only trial_segment set gives
        // a TrialInfo whose type, from, to and fullDuration are all null.
        if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfSegment) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfFullDuration))) {
          final String _tmpType_1;
          if (_cursor.isNull(_cursorIndexOfType_1)) {
            _tmpType_1 = null;
          } else {
            _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
          }
          final String _tmpSegment;
          if (_cursor.isNull(_cursorIndexOfSegment)) {
            _tmpSegment = null;
          } else {
            _tmpSegment = _cursor.getString(_cursorIndexOfSegment);
          }
          final Integer _tmpFrom;
          if (_cursor.isNull(_cursorIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _cursor.getInt(_cursorIndexOfFrom);
          }
          final Integer _tmpTo;
          if (_cursor.isNull(_cursorIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _cursor.getInt(_cursorIndexOfTo);
          }
          final Integer _tmpFullDuration;
          if (_cursor.isNull(_cursorIndexOfFullDuration)) {
            _tmpFullDuration = null;
          } else {
            _tmpFullDuration = _cursor.getInt(_cursorIndexOfFullDuration);
          }
          _tmpTrial = new TrialInfo(_tmpType_1,_tmpSegment,_tmpFrom,_tmpTo,_tmpFullDuration);
        }  else  {
          _tmpTrial = null;
        }
        final WechatShareData _tmpWechatShare;
        if (! (_cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfUrl_1))) {
          final String _tmpStyle;
          if (_cursor.isNull(_cursorIndexOfStyle)) {
            _tmpStyle = null;
          } else {
            _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
          }
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
          }
          _tmpWechatShare = new WechatShareData(_tmpStyle,_tmpUrl_1);
        }  else  {
          _tmpWechatShare = null;
        }
        final PilotData _tmpPilot;
        // A row written with a non-null PilotData always has numbers in these three columns, so
        // only a row stored without a pilot gives null here.
        if (! (_cursor.isNull(_cursorIndexOfIsExpired) && _cursor.isNull(_cursorIndexOfExpectationCount) && _cursor.isNull(_cursorIndexOfIsLaunched))) {
          final boolean _tmpIsExpired;
          final int _tmpIsExpiredValue;
          _tmpIsExpiredValue = _cursor.getInt(_cursorIndexOfIsExpired);
          _tmpIsExpired = _tmpIsExpiredValue != 0;
          final int _tmpExpectationCount;
          _tmpExpectationCount = _cursor.getInt(_cursorIndexOfExpectationCount);
          final boolean _tmpIsLaunched;
          final int _tmpIsLaunchedValue;
          _tmpIsLaunchedValue = _cursor.getInt(_cursorIndexOfIsLaunched);
          _tmpIsLaunched = _tmpIsLaunchedValue != 0;
          _tmpPilot = new PilotData(_tmpIsExpired,_tmpExpectationCount,_tmpIsLaunched);
        }  else  {
          _tmpPilot = null;
        }
        // The scalar fields follow the same rules as the single-row read: a NULL text column gives
        // null, and a non-zero integer gives true.
        final String _tmpEid;
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _tmpEid = null;
        } else {
          _tmpEid = _cursor.getString(_cursorIndexOfEid);
        }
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpPubDateJson;
        if (_cursor.isNull(_cursorIndexOfPubDate)) {
          _tmpPubDateJson = null;
        } else {
          _tmpPubDateJson = _cursor.getString(_cursorIndexOfPubDate);
        }
        // Both dates go through the shared converter once per row.
        final Date _tmpPubDate = __dateJsonConverter.fromJson(_tmpPubDateJson);
        final String _tmpShownotes;
        if (_cursor.isNull(_cursorIndexOfShownotes)) {
          _tmpShownotes = null;
        } else {
          _tmpShownotes = _cursor.getString(_cursorIndexOfShownotes);
        }
        final long _tmpDurationSec;
        _tmpDurationSec = _cursor.getLong(_cursorIndexOfDurationSec);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        final int _tmpPlayCount;
        _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmpCommentCount;
        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        final boolean _tmpIsFinished;
        final int _tmpIsFinishedValue;
        _tmpIsFinishedValue = _cursor.getInt(_cursorIndexOfIsFinished);
        _tmpIsFinished = _tmpIsFinishedValue != 0;
        final String _tmpCommentPermission;
        if (_cursor.isNull(_cursorIndexOfCommentPermission)) {
          _tmpCommentPermission = null;
        } else {
          _tmpCommentPermission = _cursor.getString(_cursorIndexOfCommentPermission);
        }
        final boolean _tmpIsCollected;
        final int _tmpIsCollectedValue;
        _tmpIsCollectedValue = _cursor.getInt(_cursorIndexOfIsCollected);
        _tmpIsCollected = _tmpIsCollectedValue != 0;
        final String _tmpPermissions;
        if (_cursor.isNull(_cursorIndexOfPermissions)) {
          _tmpPermissions = null;
        } else {
          _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
        }
        final String _tmpPayType;
        if (_cursor.isNull(_cursorIndexOfPayType)) {
          _tmpPayType = null;
        } else {
          _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
        }
        final boolean _tmpIsOwned;
        final int _tmpIsOwnedValue;
        _tmpIsOwnedValue = _cursor.getInt(_cursorIndexOfIsOwned);
        _tmpIsOwned = _tmpIsOwnedValue != 0;
        final boolean _tmpIsPrivateMedia;
        final int _tmpIsPrivateMediaValue;
        _tmpIsPrivateMediaValue = _cursor.getInt(_cursorIndexOfIsPrivateMedia);
        _tmpIsPrivateMedia = _tmpIsPrivateMediaValue != 0;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpModificationDateJson;
        if (_cursor.isNull(_cursorIndexOfModificationDate)) {
          _tmpModificationDateJson = null;
        } else {
          _tmpModificationDateJson = _cursor.getString(_cursorIndexOfModificationDate);
        }
        final Date _tmpModificationDate = __dateJsonConverter.fromJson(_tmpModificationDateJson);
        final String _tmpCachedMediaUrl;
        if (_cursor.isNull(_cursorIndexOfCachedMediaUrl)) {
          _tmpCachedMediaUrl = null;
        } else {
          _tmpCachedMediaUrl = _cursor.getString(_cursorIndexOfCachedMediaUrl);
        }
        final String _tmpReadTrackInfoJsonStr;
        if (_cursor.isNull(_cursorIndexOfReadTrackInfoJsonStr)) {
          _tmpReadTrackInfoJsonStr = null;
        } else {
          _tmpReadTrackInfoJsonStr = _cursor.getString(_cursorIndexOfReadTrackInfoJsonStr);
        }
        final boolean _tmpPicked;
        final int _tmpPickedValue;
        _tmpPickedValue = _cursor.getInt(_cursorIndexOfPicked);
        _tmpPicked = _tmpPickedValue != 0;
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        // Each row becomes a new EpisodeData appended in cursor order. The query has no ORDER BY,
        // so that order is whatever SQLite returns.
        _result.add(new EpisodeData(_tmpEid,_tmpPid,_tmpTitle,_tmpDescription,_tmpEnclosure,_tmpImage,_tmpPubDate,_tmpShownotes,_tmpDurationSec,_tmpLikeCount,_tmpPlayCount,_tmpCommentCount,_tmpIsFinished,_tmpCommentPermission,_tmpIsCollected,_tmpPermissions,_tmpPayType,_tmpIsOwned,_tmpTrial,_tmpIsPrivateMedia,_tmpKey,_tmpModificationDate,_tmpCachedMediaUrl,_tmpWechatShare,_tmpReadTrackInfoJsonStr,_tmpPilot,_tmpPicked,_tmpStatus,_tmpReviewStatus));
      }
      // Each entity is fully built before it is added, so the returned list holds only complete
      // rows.
      return _result;
    } finally {
      // Closes the cursor and returns the query to its pool, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
