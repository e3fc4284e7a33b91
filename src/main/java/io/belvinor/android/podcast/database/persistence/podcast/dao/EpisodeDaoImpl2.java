/*
 * Maps EpisodeData objects to and from rows of the SQLite table episode using Room's runtime
 * helpers. Writes go through a prepared INSERT OR REPLACE with 42 placeholders. Its bind method
 * flattens the nested enclosure, image, trial, share and pilot objects into their own columns.
 * getAll and findByUrl read those columns back and rebuild the nested objects, creating each one
 * only when at least one of its columns is non-NULL. One DateJsonConverter turns the two Date
 * fields into text on write and back into Date on read. insert and clear each run in their own
 * transaction, and all four DAO methods call Room's assertNotSuspendingTransaction before they
 * touch the database.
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
 * All four fields are final and set once, at construction. No method stores anything per call in a
 * field, so everything a query needs lives in locals of that call.
 */
public final class EpisodeDaoImpl2 implements EnclosureDao {
   /**
    * Room database passed in by the caller. Every query, statement and transaction in this class
    * runs against it.
    */
   private final RoomDatabase database;
   /**
    * Prepared writer built in the constructor. Its createQuery and bind together fix the column
    * order on disk, and insert is the only method that uses it.
    */
   private final EntityInsertionAdapter<EpisodeData> insertionAdapter;
   /**
    * One converter serves both directions: bind calls toJson on pubDate and modificationDate, and
    * the read paths call fromJson on those same two columns. The stored text must therefore be
    * something fromJson can read back.
    */
   private final DateJsonConverter converter = new DateJsonConverter();
   /**
    * Reusable DELETE statement. SharedSQLiteStatement hands out a compiled statement on acquire
    * and takes it back on release, which clear does in its finally block.
    */
   private final SharedSQLiteStatement clearStatement;

   // This DAO needs no extra type converters.
   public static List<Class<?>> getRequiredConverters() {
      // Collections.emptyList is immutable, so callers must not try to add to the returned list.
      return Collections.emptyList();
   }

   /**
    * Only builds the insertion adapter and the delete statement; no SQL runs here. Nothing
    * executes until insert or clear first uses them.
    */
   public EpisodeDaoImpl2(RoomDatabase __db) {
      this.database = __db;
      // Anonymous subclass. It reaches the converter through EpisodeDaoImpl2.this, so bind always
      // uses the field of the DAO that created it.
      this.insertionAdapter = new EntityInsertionAdapter<EpisodeData>(__db) {
         @Override
         public String createQuery() {
            // The column list and the placeholders must stay in step with bind: there are 42 of
            // each, and bind index n fills the nth column listed. OR REPLACE means a row that
            // breaks a primary-key or uniqueness constraint of episode replaces the existing row
            // instead of failing the insert.
            return "INSERT OR REPLACE INTO `episode` (`eid`,`pid`,`title`,`description`,`pubDate`,`shownotes`,`durationSec`,`likeCount`,`playCount`,`commentCount`,`isFinished`,`commentStatus`,`collected`,`permissions`,`payType`,`isPurchased`,`isPrivateMedia`,`key`,`modificationDate`,`cachedMediaUrl`,`readTrackInfoJsonStr`,`picked`,`status`,`reviewStatus`,`url`,`type`,`lengthBytes`,`picUrl`,`largePicUrl`,`middlePicUrl`,`smallPicUrl`,`thumbnailUrl`,`trial_type`,`trial_segment`,`trial_from`,`trial_to`,`trial_fullDuration`,`wechat_share_style`,`wechat_share_url`,`pilot_expired`,`pilot_expectationCount`,`pilot_launched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement __stmt, EpisodeData value) {
            // SQLite bind indexes start at 1. Every nullable String uses the same two branches:
            // bindNull for null, bindString otherwise. The platform's bindString does not accept a
            // null value.
            if (value.getEid() == null) {
               __stmt.bindNull(1);
            } else {
               __stmt.bindString(1, value.getEid());
            }

            if (value.getPid() == null) {
               __stmt.bindNull(2);
            } else {
               __stmt.bindString(2, value.getPid());
            }

            if (value.getTitle() == null) {
               __stmt.bindNull(3);
            } else {
               __stmt.bindString(3, value.getTitle());
            }

            if (value.getDescription() == null) {
               __stmt.bindNull(4);
            } else {
               __stmt.bindString(4, value.getDescription());
            }

            // pubDate goes through the converter first. Whatever the cause, a null result is
            // stored as SQL NULL in column 5.
            String _tmp;
            _tmp = EpisodeDaoImpl2.this.converter.toJson(value.getPubDate());
            if (_tmp == null) {
               __stmt.bindNull(5);
            } else {
               __stmt.bindString(5, _tmp);
            }

            if (value.getShownotes() == null) {
               __stmt.bindNull(6);
            } else {
               __stmt.bindString(6, value.getShownotes());
            }

            // Primitive fields have no null case. durationSec is bound directly and the three
            // counts are widened to long, so columns 7 to 10 always hold an integer, even zero.
            __stmt.bindLong(7, value.getDurationSec());
            __stmt.bindLong(8, (long)value.getLikeCount());
            __stmt.bindLong(9, (long)value.getPlayCount());
            __stmt.bindLong(10, (long)value.getCommentCount());
            // Booleans are stored as 1 or 0, and the read paths treat any nonzero value as true.
            // _tmp_1 is reused for all five boolean episode columns: 11, 13, 16, 17 and 22.
            int _tmp_1 = value.isFinished()?1:0;
            __stmt.bindLong(11, (long)_tmp_1);
            // The value from getCommentPermission goes into the column named commentStatus. Both
            // read paths map that column back into the same constructor slot.
            if (value.getCommentPermission() == null) {
               __stmt.bindNull(12);
            } else {
               __stmt.bindString(12, value.getCommentPermission());
            }

            _tmp_1 = value.isCollected()?1:0;
            __stmt.bindLong(13, (long)_tmp_1);
            if (value.getPermissions() == null) {
               __stmt.bindNull(14);
            } else {
               __stmt.bindString(14, value.getPermissions());
            }

            if (value.getPayType() == null) {
               __stmt.bindNull(15);
            } else {
               __stmt.bindString(15, value.getPayType());
            }

            // isOwned is stored in the column named isPurchased, at index 16.
            _tmp_1 = value.isOwned()?1:0;
            __stmt.bindLong(16, (long)_tmp_1);
            _tmp_1 = value.isPrivateMedia()?1:0;
            __stmt.bindLong(17, (long)_tmp_1);
            if (value.getKey() == null) {
               __stmt.bindNull(18);
            } else {
               __stmt.bindString(18, value.getKey());
            }

            String _tmp_2;
            // modificationDate takes the same converter path as pubDate, into column 19.
            _tmp_2 = EpisodeDaoImpl2.this.converter.toJson(value.getModificationDate());
            if (_tmp_2 == null) {
               __stmt.bindNull(19);
            } else {
               __stmt.bindString(19, _tmp_2);
            }

            if (value.getCachedMediaUrl() == null) {
               __stmt.bindNull(20);
            } else {
               __stmt.bindString(20, value.getCachedMediaUrl());
            }

            if (value.getReadTrackInfoJsonStr() == null) {
               __stmt.bindNull(21);
            } else {
               __stmt.bindString(21, value.getReadTrackInfoJsonStr());
            }

            _tmp_1 = value.isPicked() ? 1 : 0;
            __stmt.bindLong(22, (long)_tmp_1);
            if (value.getStatus() == null) {
               __stmt.bindNull(23);
            } else {
               __stmt.bindString(23, value.getStatus());
            }

            if (value.getReviewStatus() == null) {
               __stmt.bindNull(24);
            } else {
               __stmt.bindString(24, value.getReviewStatus());
            }

            // The embedded enclosure fills columns 25 to 27, and a null enclosure writes NULL to
            // all three. Otherwise lengthBytes is bound as a plain long, so column 27 is non-NULL
            // for every stored enclosure. That is why the read paths rebuild it as non-null even
            // when url and type are both null.
            EnclosureData _tmp_3 = value.getEnclosure();
            if (_tmp_3 != null) {
               if (_tmp_3.getUrl() == null) {
                  __stmt.bindNull(25);
               } else {
                  __stmt.bindString(25, _tmp_3.getUrl());
               }

               if (_tmp_3.getType() == null) {
                  __stmt.bindNull(26);
               } else {
                  __stmt.bindString(26, _tmp_3.getType());
               }

               __stmt.bindLong(27, _tmp_3.getLengthBytes());
            } else {
               __stmt.bindNull(25);
               __stmt.bindNull(26);
               __stmt.bindNull(27);
            }

            // The embedded image fills columns 28 to 32, all nullable Strings. An ImageData whose
            // five URLs are all null is written as five NULLs. The read paths then return a null
            // image, so an empty but non-null ImageData does not survive a round trip.
            ImageData _tmp_4 = value.getImage();
            if (_tmp_4 != null) {
               if (_tmp_4.getPicUrl() == null) {
                  __stmt.bindNull(28);
               } else {
                  __stmt.bindString(28, _tmp_4.getPicUrl());
               }

               if (_tmp_4.getLargePicUrl() == null) {
                  __stmt.bindNull(29);
               } else {
                  __stmt.bindString(29, _tmp_4.getLargePicUrl());
               }

               if (_tmp_4.getMiddlePicUrl() == null) {
                  __stmt.bindNull(30);
               } else {
                  __stmt.bindString(30, _tmp_4.getMiddlePicUrl());
               }

               if (_tmp_4.getSmallPicUrl() == null) {
                  __stmt.bindNull(31);
               } else {
                  __stmt.bindString(31, _tmp_4.getSmallPicUrl());
               }

               if (_tmp_4.getThumbnailUrl() == null) {
                  __stmt.bindNull(32);
               } else {
                  __stmt.bindString(32, _tmp_4.getThumbnailUrl());
               }
            } else {
               __stmt.bindNull(28);
               __stmt.bindNull(29);
               __stmt.bindNull(30);
               __stmt.bindNull(31);
               __stmt.bindNull(32);
            }

            // Trial data fills the trial_ columns 33 to 37. from, to and fullDuration are boxed
            // Integers: each is null-checked and then bound through intValue. As with the image, a
            // TrialInfo whose five fields are all null reads back as null.
            TrialInfo _tmp_5 = value.getTrial();
            if (_tmp_5 != null) {
               if (_tmp_5.getType() == null) {
                  __stmt.bindNull(33);
               } else {
                  __stmt.bindString(33, _tmp_5.getType());
               }

               if (_tmp_5.getSegment() == null) {
                  __stmt.bindNull(34);
               } else {
                  __stmt.bindString(34, _tmp_5.getSegment());
               }

               if (_tmp_5.getFrom() == null) {
                  __stmt.bindNull(35);
               } else {
                  __stmt.bindLong(35, _tmp_5.getFrom().intValue());
               }

               if (_tmp_5.getTo() == null) {
                  __stmt.bindNull(36);
               } else {
                  __stmt.bindLong(36, _tmp_5.getTo().intValue());
               }

               if (_tmp_5.getFullDuration() == null) {
                  __stmt.bindNull(37);
               } else {
                  __stmt.bindLong(37, _tmp_5.getFullDuration().intValue());
               }
            } else {
               __stmt.bindNull(33);
               __stmt.bindNull(34);
               __stmt.bindNull(35);
               __stmt.bindNull(36);
               __stmt.bindNull(37);
            }

            // Share data fills columns 38 and 39. Both fields are nullable, so an instance with
            // both null reads back as a null share object.
            WechatShareData _tmp_6 = value.getWechatShare();
            if (_tmp_6 != null) {
               if (_tmp_6.getStyle() == null) {
                  __stmt.bindNull(38);
               } else {
                  __stmt.bindString(38, _tmp_6.getStyle());
               }

               if (_tmp_6.getUrl() == null) {
                  __stmt.bindNull(39);
               } else {
                  __stmt.bindString(39, _tmp_6.getUrl());
               }
            } else {
               __stmt.bindNull(38);
               __stmt.bindNull(39);
            }

            // Pilot data fills columns 40 to 42. All three values are primitives, so a non-null
            // pilot always writes three integers and reads back as non-null. A null pilot writes
            // three NULLs and reads back as null.
            PilotData _tmp_7 = value.getPilot();
            if (_tmp_7 != null) {
               int _tmp_8 = _tmp_7.isExpired()?1:0;
               __stmt.bindLong(40, (long)_tmp_8);
               __stmt.bindLong(41, (long)_tmp_7.getExpectationCount());
               int _tmp_9 = _tmp_7.isLaunched()?1:0;
               __stmt.bindLong(42, (long)_tmp_9);
            } else {
               __stmt.bindNull(40);
               __stmt.bindNull(41);
               __stmt.bindNull(42);
            }
         }
      };
      // Shared DELETE with no WHERE clause, so each execution removes every row of episode.
      this.clearStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM episode";
         }
      };
   }

   /**
    * Loads every row of episode into a new list. There is no ORDER BY, so rows come in whatever
    * order SQLite returns them. An empty table gives an empty list, never null.
    */
   @Override
   public List<EpisodeData> getAll() {
      // The embedded columns come first, followed by the episode's own columns under aliases.
      // Every index below is looked up by name, so this order does not affect the mapping.
      String _sql = "SELECT `url`, `type`, `lengthBytes`, `picUrl`, `largePicUrl`, `middlePicUrl`, `smallPicUrl`, `thumbnailUrl`, `trial_type`, `trial_segment`, `trial_from`, `trial_to`, `trial_fullDuration`, `wechat_share_style`, `wechat_share_url`, `pilot_expired`, `pilot_expectationCount`, `pilot_launched`, `episode`.`eid` AS `eid`, `episode`.`pid` AS `pid`, `episode`.`title` AS `title`, `episode`.`description` AS `description`, `episode`.`pubDate` AS `pubDate`, `episode`.`shownotes` AS `shownotes`, `episode`.`durationSec` AS `durationSec`, `episode`.`likeCount` AS `likeCount`, `episode`.`playCount` AS `playCount`, `episode`.`commentCount` AS `commentCount`, `episode`.`isFinished` AS `isFinished`, `episode`.`commentStatus` AS `commentStatus`, `episode`.`collected` AS `collected`, `episode`.`permissions` AS `permissions`, `episode`.`payType` AS `payType`, `episode`.`isPurchased` AS `isPurchased`, `episode`.`isPrivateMedia` AS `isPrivateMedia`, `episode`.`key` AS `key`, `episode`.`modificationDate` AS `modificationDate`, `episode`.`cachedMediaUrl` AS `cachedMediaUrl`, `episode`.`readTrackInfoJsonStr` AS `readTrackInfoJsonStr`, `episode`.`picked` AS `picked`, `episode`.`status` AS `status`, `episode`.`reviewStatus` AS `reviewStatus` FROM episode";
      // Zero bind arguments. The RoomSQLiteQuery comes from Room's pool and must be released,
      // which the finally block does.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Throws if this blocking call is made inside a suspending (coroutine) Room transaction.
      this.database.assertNotSuspendingTransaction();
      // Runs the query without copying the cursor and with no cancellation signal. The cursor
      // stays open until the finally block closes it.
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      List<EpisodeData> _result;
      try {
         // The index variables here do not match their columns: _cursorIndexOfEid holds url,
         // _cursorIndexOfPid holds type, and so on up to _cursorIndexOfEid_1 for pilot_launched.
         // From _cursorIndexOfEid_2 onward, each holds the episode column in its string. When
         // editing, follow the string in each call, not the variable name. getColumnIndexOrThrow
         // throws if the column is absent from the result.
         int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthBytes");
         int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
         int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "largePicUrl");
         int _cursorIndexOfShownotes = CursorUtil.getColumnIndexOrThrow(_cursor, "middlePicUrl");
         int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPicUrl");
         int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
         int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_type");
         int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_segment");
         int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_from");
         int _cursorIndexOfCommentPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_to");
         int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_fullDuration");
         int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_share_style");
         int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_share_url");
         int _cursorIndexOfIsOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expired");
         int _cursorIndexOfIsPrivateMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expectationCount");
         int _cursorIndexOfEid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_launched");
         int _cursorIndexOfEid_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
         int _cursorIndexOfPid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
         int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfPubDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
         int _cursorIndexOfShownotes_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shownotes");
         int _cursorIndexOfDurationSec_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSec");
         int _cursorIndexOfLikeCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
         int _cursorIndexOfPlayCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
         int _cursorIndexOfCommentCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
         int _cursorIndexOfIsFinished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
         int _cursorIndexOfCommentPermission_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "commentStatus");
         int _cursorIndexOfIsCollected_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
         int _cursorIndexOfPermissions_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
         int _cursorIndexOfPayType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
         int _cursorIndexOfIsOwned_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
         int _cursorIndexOfIsPrivateMedia_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivateMedia");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
         int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
         int _cursorIndexOfCachedMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedMediaUrl");
         int _cursorIndexOfReadTrackInfoJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "readTrackInfoJsonStr");
         int _cursorIndexOfIsPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "picked");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStatus");
         // Sized from getCount so the list never grows while rows are added.
         List<EpisodeData> _result_1 = new ArrayList<EpisodeData>(_cursor.getCount());

         // The cursor starts before the first row, so the loop visits each row exactly once. Zero
         // rows leaves the list empty.
         while(_cursor.moveToNext()) {
            // eid is nullable here: a NULL column becomes a null String rather than an empty one.
            String _tmpEid;
            if (_cursor.isNull(_cursorIndexOfEid_2)) {
               _tmpEid = null;
            } else {
               _tmpEid = _cursor.getString(_cursorIndexOfEid_2);
            }

            String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid_1)) {
               _tmpPid = null;
            } else {
               _tmpPid = _cursor.getString(_cursorIndexOfPid_1);
            }

            String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle_1)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle_1);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription_1)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription_1);
            }

            // Raw pubDate text. It stays null when the column is NULL and is then passed to
            // fromJson as null.
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPubDate_1)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfPubDate_1);
            }

            // Rebuilds the Date with the same converter instance that bind used to write it.
            Date _tmpPubDate = this.converter.fromJson(_tmp_1);
            String _tmpShownotes;
            if (_cursor.isNull(_cursorIndexOfShownotes_1)) {
               _tmpShownotes = null;
            } else {
               _tmpShownotes = _cursor.getString(_cursorIndexOfShownotes_1);
            }

            // Read without a null check, mirroring bind, which always writes an integer to these
            // columns.
            long _tmpDurationSec = _cursor.getLong(_cursorIndexOfDurationSec_1);
            int _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount_1);
            int _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount_1);
            int _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount_1);
            // Any nonzero integer reads as true: a stored 1 or 2 both give isFinished true, and
            // only 0 gives false.
            int _tmp_2 = _cursor.getInt(_cursorIndexOfIsFinished_1);
            boolean _tmpIsFinished = _tmp_2 != 0;
            String _tmpCommentPermission;
            if (_cursor.isNull(_cursorIndexOfCommentPermission_1)) {
               _tmpCommentPermission = null;
            } else {
               _tmpCommentPermission = _cursor.getString(_cursorIndexOfCommentPermission_1);
            }

            // The collected column becomes isCollected by the same nonzero rule.
            int _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollected_1);
            boolean _tmpIsCollected = _tmp_4 != 0;
            String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions_1)) {
               _tmpPermissions = null;
            } else {
               _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions_1);
            }

            String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType_1)) {
               _tmpPayType = null;
            } else {
               _tmpPayType = _cursor.getString(_cursorIndexOfPayType_1);
            }

            // The isPurchased column becomes isOwned, matching where bind put it.
            int _tmp_6 = _cursor.getInt(_cursorIndexOfIsOwned_1);
            boolean _tmpIsOwned = _tmp_6 != 0;
            int _tmp_8 = _cursor.getInt(_cursorIndexOfIsPrivateMedia_1);
            boolean _tmpIsPrivateMedia = _tmp_8 != 0;
            String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
               _tmpKey = null;
            } else {
               _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }

            String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfModificationDate)) {
               _tmp_10 = null;
            } else {
               _tmp_10 = _cursor.getString(_cursorIndexOfModificationDate);
            }

            // modificationDate is converted back the same way as pubDate.
            Date _tmpModificationDate = this.converter.fromJson(_tmp_10);
            String _tmpCachedMediaUrl;
            if (_cursor.isNull(_cursorIndexOfCachedMediaUrl)) {
               _tmpCachedMediaUrl = null;
            } else {
               _tmpCachedMediaUrl = _cursor.getString(_cursorIndexOfCachedMediaUrl);
            }

            String _tmpReadTrackInfoJsonStr;
            if (_cursor.isNull(_cursorIndexOfReadTrackInfoJsonStr)) {
               _tmpReadTrackInfoJsonStr = null;
            } else {
               _tmpReadTrackInfoJsonStr = _cursor.getString(_cursorIndexOfReadTrackInfoJsonStr);
            }

            int _tmp_12 = _cursor.getInt(_cursorIndexOfIsPicked);
            boolean _tmpIsPicked = _tmp_12 != 0;
            String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }

            String _tmpReviewStatus;
            if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
               _tmpReviewStatus = null;
            } else {
               _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
            }

            EnclosureData _tmpEnclosure;
            // The enclosure is built if url, type or lengthBytes is non-NULL. Example: an
            // enclosure written with null url, null type and length 0 stores lengthBytes as 0, not
            // NULL. So it reads back as an enclosure with two null strings and length 0.
            if (!_cursor.isNull(_cursorIndexOfEid)
               || !_cursor.isNull(_cursorIndexOfPid)
               || !_cursor.isNull(_cursorIndexOfTitle)) {
               String _tmpUrl;
               if (_cursor.isNull(_cursorIndexOfEid)) {
                  _tmpUrl = null;
               } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfEid);
               }

               String _tmpType;
               if (_cursor.isNull(_cursorIndexOfPid)) {
                  _tmpType = null;
               } else {
                  _tmpType = _cursor.getString(_cursorIndexOfPid);
               }

               // lengthBytes is read as a primitive long. This branch can also be reached because
               // url or type alone is non-NULL.
               long _tmpLengthBytes = _cursor.getLong(_cursorIndexOfTitle);
               _tmpEnclosure = new EnclosureData(_tmpUrl, _tmpType, _tmpLengthBytes);
            } else {
               _tmpEnclosure = null;
            }

            ImageData _tmpImage;
            // Uses the image columns picUrl to thumbnailUrl, held in the variables named
            // _cursorIndexOfDescription through _cursorIndexOfLikeCount. When all five are NULL,
            // the image is null.
            if (!_cursor.isNull(_cursorIndexOfDescription)
               || !_cursor.isNull(_cursorIndexOfPubDate)
               || !_cursor.isNull(_cursorIndexOfShownotes)
               || !_cursor.isNull(_cursorIndexOfDurationSec)
               || !_cursor.isNull(_cursorIndexOfLikeCount)) {
               String _tmpPicUrl;
               if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpPicUrl = null;
               } else {
                  _tmpPicUrl = _cursor.getString(_cursorIndexOfDescription);
               }

               String _tmpLargePicUrl;
               if (_cursor.isNull(_cursorIndexOfPubDate)) {
                  _tmpLargePicUrl = null;
               } else {
                  _tmpLargePicUrl = _cursor.getString(_cursorIndexOfPubDate);
               }

               String _tmpMiddlePicUrl;
               if (_cursor.isNull(_cursorIndexOfShownotes)) {
                  _tmpMiddlePicUrl = null;
               } else {
                  _tmpMiddlePicUrl = _cursor.getString(_cursorIndexOfShownotes);
               }

               String _tmpSmallPicUrl;
               if (_cursor.isNull(_cursorIndexOfDurationSec)) {
                  _tmpSmallPicUrl = null;
               } else {
                  _tmpSmallPicUrl = _cursor.getString(_cursorIndexOfDurationSec);
               }

               String _tmpThumbnailUrl;
               if (_cursor.isNull(_cursorIndexOfLikeCount)) {
                  _tmpThumbnailUrl = null;
               } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfLikeCount);
               }

               _tmpImage = new ImageData(_tmpPicUrl, _tmpLargePicUrl, _tmpMiddlePicUrl, _tmpSmallPicUrl, _tmpThumbnailUrl);
            } else {
               _tmpImage = null;
            }

            TrialInfo _tmpTrial;
            // Uses the five trial_ columns, held in the variables named _cursorIndexOfPlayCount
            // through _cursorIndexOfIsCollected. When all are NULL, the trial is null.
            if (!_cursor.isNull(_cursorIndexOfPlayCount)
               || !_cursor.isNull(_cursorIndexOfCommentCount)
               || !_cursor.isNull(_cursorIndexOfIsFinished)
               || !_cursor.isNull(_cursorIndexOfCommentPermission)
               || !_cursor.isNull(_cursorIndexOfIsCollected)) {
               String _tmpType_1;
               if (_cursor.isNull(_cursorIndexOfPlayCount)) {
                  _tmpType_1 = null;
               } else {
                  _tmpType_1 = _cursor.getString(_cursorIndexOfPlayCount);
               }

               String _tmpSegment;
               if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                  _tmpSegment = null;
               } else {
                  _tmpSegment = _cursor.getString(_cursorIndexOfCommentCount);
               }

               // from, to and fullDuration stay null when their column is NULL. A trial stored
               // with only a type therefore comes back with three null Integers.
               Integer _tmpFrom;
               if (_cursor.isNull(_cursorIndexOfIsFinished)) {
                  _tmpFrom = null;
               } else {
                  _tmpFrom = _cursor.getInt(_cursorIndexOfIsFinished);
               }

               Integer _tmpTo;
               if (_cursor.isNull(_cursorIndexOfCommentPermission)) {
                  _tmpTo = null;
               } else {
                  _tmpTo = _cursor.getInt(_cursorIndexOfCommentPermission);
               }

               Integer _tmpFullDuration;
               if (_cursor.isNull(_cursorIndexOfIsCollected)) {
                  _tmpFullDuration = null;
               } else {
                  _tmpFullDuration = _cursor.getInt(_cursorIndexOfIsCollected);
               }

               _tmpTrial = new TrialInfo(_tmpType_1, _tmpSegment, _tmpFrom, _tmpTo, _tmpFullDuration);
            } else {
               _tmpTrial = null;
            }

            WechatShareData _tmpWechatShare;
            // Uses wechat_share_style and wechat_share_url, held in the variables named
            // _cursorIndexOfPermissions and _cursorIndexOfPayType.
            if (!_cursor.isNull(_cursorIndexOfPermissions) || !_cursor.isNull(_cursorIndexOfPayType)) {
               String _tmpStyle;
               if (_cursor.isNull(_cursorIndexOfPermissions)) {
                  _tmpStyle = null;
               } else {
                  _tmpStyle = _cursor.getString(_cursorIndexOfPermissions);
               }

               String _tmpUrl_1;
               if (_cursor.isNull(_cursorIndexOfPayType)) {
                  _tmpUrl_1 = null;
               } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfPayType);
               }

               _tmpWechatShare = new WechatShareData(_tmpStyle, _tmpUrl_1);
            } else {
               _tmpWechatShare = null;
            }

            PilotData _tmpPilot;
            // Uses pilot_expired, pilot_expectationCount and pilot_launched, held in
            // _cursorIndexOfIsOwned, _cursorIndexOfIsPrivateMedia and _cursorIndexOfEid_1. Once
            // any of them is non-NULL, all three are read as primitives.
            if (!_cursor.isNull(_cursorIndexOfIsOwned)
               || !_cursor.isNull(_cursorIndexOfIsPrivateMedia)
               || !_cursor.isNull(_cursorIndexOfEid_1)) {
               int _tmp_14 = _cursor.getInt(_cursorIndexOfIsOwned);
               boolean _tmpExpired = _tmp_14 != 0;
               int _tmpExpectationCount = _cursor.getInt(_cursorIndexOfIsPrivateMedia);
               int _tmp_16 = _cursor.getInt(_cursorIndexOfEid_1);
               boolean _tmpLaunched = _tmp_16 != 0;
               _tmpPilot = new PilotData(_tmpExpired, _tmpExpectationCount, _tmpLaunched);
            } else {
               _tmpPilot = null;
            }

            // The constructor's argument order differs from the column order: the nested objects
            // sit between the scalar fields, with enclosure and image right after description and
            // trial after isOwned. Keep this call in step with the EpisodeData constructor.
            EpisodeData _item = new EpisodeData(_tmpEid, _tmpPid, _tmpTitle, _tmpDescription, _tmpEnclosure, _tmpImage, _tmpPubDate, _tmpShownotes, _tmpDurationSec, _tmpLikeCount, _tmpPlayCount, _tmpCommentCount, _tmpIsFinished, _tmpCommentPermission, _tmpIsCollected, _tmpPermissions, _tmpPayType, _tmpIsOwned, _tmpTrial, _tmpIsPrivateMedia, _tmpKey, _tmpModificationDate, _tmpCachedMediaUrl, _tmpWechatShare, _tmpReadTrackInfoJsonStr, _tmpPilot, _tmpIsPicked, _tmpStatus, _tmpReviewStatus);
            _result_1.add(_item);
         }

         // _result is assigned only once every row has been mapped. An exception partway through
         // leaves no list behind.
         _result = _result_1;
      } finally {
         // Runs on every exit, including an exception while mapping, so the cursor is closed and
         // the pooled query returned.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Finds one episode by comparing the argument with the eid column. Returns the first matching
    * row, or null when nothing matches.
    */
   @Override
   public EpisodeData findByUrl(String url) {
      // SELECT * returns every column of episode. All indices below are found by name, so the
      // table's column order does not matter.
      String _sql = "SELECT * FROM episode WHERE eid = ?";
      // One bind argument, at index 1.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null argument is bound as NULL. In SQL, eid = NULL is never true, so a null argument
      // always yields a null result.
      if (url == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, url);
      }

      // Same suspending-transaction check as in getAll, made before the query runs.
      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      EpisodeData _result;
      try {
         // Here each index variable is named after the column it holds, so the names can be
         // trusted.
         int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
         int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
         int _cursorIndexOfShownotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shownotes");
         int _cursorIndexOfDurationSec = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSec");
         int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
         int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
         int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
         int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinished");
         int _cursorIndexOfCommentPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "commentStatus");
         int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
         int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
         int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
         int _cursorIndexOfIsOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
         int _cursorIndexOfIsPrivateMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivateMedia");
         int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
         int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
         int _cursorIndexOfCachedMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedMediaUrl");
         int _cursorIndexOfReadTrackInfoJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "readTrackInfoJsonStr");
         int _cursorIndexOfIsPicked = CursorUtil.getColumnIndexOrThrow(_cursor, "picked");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStatus");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfLengthBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthBytes");
         int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
         int _cursorIndexOfLargePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "largePicUrl");
         int _cursorIndexOfMiddlePicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "middlePicUrl");
         int _cursorIndexOfSmallPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallPicUrl");
         int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
         int _cursorIndexOfTrialType = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_type");
         int _cursorIndexOfTrialSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_segment");
         int _cursorIndexOfTrialFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_from");
         int _cursorIndexOfTrialTo = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_to");
         int _cursorIndexOfTrialFullDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "trial_fullDuration");
         int _cursorIndexOfWechatShareStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_share_style");
         int _cursorIndexOfWechatShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wechat_share_url");
         int _cursorIndexOfPilotExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expired");
         int _cursorIndexOfPilotExpectationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expectationCount");
         int _cursorIndexOfPilotLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_launched");
         // moveToFirst returns false on an empty result. Only the first row is read, even if
         // several match.
         if (_cursor.moveToFirst()) {
            String _tmpEid;
            if (_cursor.isNull(_cursorIndexOfEid)) {
               _tmpEid = null;
            } else {
               _tmpEid = _cursor.getString(_cursorIndexOfEid);
            }

            String _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
               _tmpPid = null;
            } else {
               _tmpPid = _cursor.getString(_cursorIndexOfPid);
            }

            String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }

            String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }

            String _tmp;
            if (_cursor.isNull(_cursorIndexOfPubDate)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfPubDate);
            }

            // The stored pubDate text goes back through fromJson, which receives null for a NULL
            // column.
            Date _tmpPubDate = this.converter.fromJson(_tmp);
            String _tmpShownotes;
            if (_cursor.isNull(_cursorIndexOfShownotes)) {
               _tmpShownotes = null;
            } else {
               _tmpShownotes = _cursor.getString(_cursorIndexOfShownotes);
            }

            long _tmpDurationSec = _cursor.getLong(_cursorIndexOfDurationSec);
            int _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            int _tmpPlayCount = _cursor.getInt(_cursorIndexOfPlayCount);
            int _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            // isFinished uses the nonzero rule: any stored value other than 0 is true.
            int _tmp_3 = _cursor.getInt(_cursorIndexOfIsFinished);
            boolean _tmpIsFinished = _tmp_3 != 0;
            String _tmpCommentPermission;
            if (_cursor.isNull(_cursorIndexOfCommentPermission)) {
               _tmpCommentPermission = null;
            } else {
               _tmpCommentPermission = _cursor.getString(_cursorIndexOfCommentPermission);
            }

            int _tmp_5 = _cursor.getInt(_cursorIndexOfIsCollected);
            boolean _tmpIsCollected = _tmp_5 != 0;
            String _tmpPermissions;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
               _tmpPermissions = null;
            } else {
               _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            }

            String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
               _tmpPayType = null;
            } else {
               _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }

            // The isPurchased column becomes isOwned.
            int _tmp_7 = _cursor.getInt(_cursorIndexOfIsOwned);
            boolean _tmpIsOwned = _tmp_7 != 0;
            int _tmp_9 = _cursor.getInt(_cursorIndexOfIsPrivateMedia);
            boolean _tmpIsPrivateMedia = _tmp_9 != 0;
            String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
               _tmpKey = null;
            } else {
               _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }

            String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfModificationDate)) {
               _tmp_11 = null;
            } else {
               _tmp_11 = _cursor.getString(_cursorIndexOfModificationDate);
            }

            // modificationDate is rebuilt with the same converter.
            Date _tmpModificationDate = this.converter.fromJson(_tmp_11);
            String _tmpCachedMediaUrl;
            if (_cursor.isNull(_cursorIndexOfCachedMediaUrl)) {
               _tmpCachedMediaUrl = null;
            } else {
               _tmpCachedMediaUrl = _cursor.getString(_cursorIndexOfCachedMediaUrl);
            }

            String _tmpReadTrackInfoJsonStr;
            if (_cursor.isNull(_cursorIndexOfReadTrackInfoJsonStr)) {
               _tmpReadTrackInfoJsonStr = null;
            } else {
               _tmpReadTrackInfoJsonStr = _cursor.getString(_cursorIndexOfReadTrackInfoJsonStr);
            }

            int _tmp_13 = _cursor.getInt(_cursorIndexOfIsPicked);
            boolean _tmpIsPicked = _tmp_13 != 0;
            String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }

            String _tmpReviewStatus;
            if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
               _tmpReviewStatus = null;
            } else {
               _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
            }

            EnclosureData _tmpEnclosure;
            // Same enclosure rule as in getAll, with correctly named indices: the enclosure exists
            // if url, type or lengthBytes is non-NULL.
            if (!_cursor.isNull(_cursorIndexOfUrl)
               || !_cursor.isNull(_cursorIndexOfType)
               || !_cursor.isNull(_cursorIndexOfLengthBytes)) {
               String _tmpUrl;
               if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
               } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
               }

               String _tmpType;
               if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
               } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
               }

               // Primitive read: a non-null enclosure always stored this column as an integer.
               long _tmpLengthBytes = _cursor.getLong(_cursorIndexOfLengthBytes);
               _tmpEnclosure = new EnclosureData(_tmpUrl, _tmpType, _tmpLengthBytes);
            } else {
               _tmpEnclosure = null;
            }

            ImageData _tmpImage;
            // An image is built only when at least one of the five picture columns is non-NULL.
            if (!_cursor.isNull(_cursorIndexOfPicUrl)
               || !_cursor.isNull(_cursorIndexOfLargePicUrl)
               || !_cursor.isNull(_cursorIndexOfMiddlePicUrl)
               || !_cursor.isNull(_cursorIndexOfSmallPicUrl)
               || !_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
               String _tmpPicUrl;
               if (_cursor.isNull(_cursorIndexOfPicUrl)) {
                  _tmpPicUrl = null;
               } else {
                  _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
               }

               String _tmpLargePicUrl;
               if (_cursor.isNull(_cursorIndexOfLargePicUrl)) {
                  _tmpLargePicUrl = null;
               } else {
                  _tmpLargePicUrl = _cursor.getString(_cursorIndexOfLargePicUrl);
               }

               String _tmpMiddlePicUrl;
               if (_cursor.isNull(_cursorIndexOfMiddlePicUrl)) {
                  _tmpMiddlePicUrl = null;
               } else {
                  _tmpMiddlePicUrl = _cursor.getString(_cursorIndexOfMiddlePicUrl);
               }

               String _tmpSmallPicUrl;
               if (_cursor.isNull(_cursorIndexOfSmallPicUrl)) {
                  _tmpSmallPicUrl = null;
               } else {
                  _tmpSmallPicUrl = _cursor.getString(_cursorIndexOfSmallPicUrl);
               }

               String _tmpThumbnailUrl;
               if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                  _tmpThumbnailUrl = null;
               } else {
                  _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
               }

               _tmpImage = new ImageData(_tmpPicUrl, _tmpLargePicUrl, _tmpMiddlePicUrl, _tmpSmallPicUrl, _tmpThumbnailUrl);
            } else {
               _tmpImage = null;
            }

            TrialInfo _tmpTrial;
            // A trial is built only when at least one trial_ column is non-NULL. Its Integer
            // fields keep null for each NULL column.
            if (!_cursor.isNull(_cursorIndexOfTrialType)
               || !_cursor.isNull(_cursorIndexOfTrialSegment)
               || !_cursor.isNull(_cursorIndexOfTrialFrom)
               || !_cursor.isNull(_cursorIndexOfTrialTo)
               || !_cursor.isNull(_cursorIndexOfTrialFullDuration)) {
               String _tmpType_1;
               if (_cursor.isNull(_cursorIndexOfTrialType)) {
                  _tmpType_1 = null;
               } else {
                  _tmpType_1 = _cursor.getString(_cursorIndexOfTrialType);
               }

               String _tmpSegment;
               if (_cursor.isNull(_cursorIndexOfTrialSegment)) {
                  _tmpSegment = null;
               } else {
                  _tmpSegment = _cursor.getString(_cursorIndexOfTrialSegment);
               }

               Integer _tmpFrom;
               if (_cursor.isNull(_cursorIndexOfTrialFrom)) {
                  _tmpFrom = null;
               } else {
                  _tmpFrom = _cursor.getInt(_cursorIndexOfTrialFrom);
               }

               Integer _tmpTo;
               if (_cursor.isNull(_cursorIndexOfTrialTo)) {
                  _tmpTo = null;
               } else {
                  _tmpTo = _cursor.getInt(_cursorIndexOfTrialTo);
               }

               Integer _tmpFullDuration;
               if (_cursor.isNull(_cursorIndexOfTrialFullDuration)) {
                  _tmpFullDuration = null;
               } else {
                  _tmpFullDuration = _cursor.getInt(_cursorIndexOfTrialFullDuration);
               }

               _tmpTrial = new TrialInfo(_tmpType_1, _tmpSegment, _tmpFrom, _tmpTo, _tmpFullDuration);
            } else {
               _tmpTrial = null;
            }

            WechatShareData _tmpWechatShare;
            // A share object is built when either share column is non-NULL.
            if (!_cursor.isNull(_cursorIndexOfWechatShareStyle) || !_cursor.isNull(_cursorIndexOfWechatShareUrl)) {
               String _tmpStyle;
               if (_cursor.isNull(_cursorIndexOfWechatShareStyle)) {
                  _tmpStyle = null;
               } else {
                  _tmpStyle = _cursor.getString(_cursorIndexOfWechatShareStyle);
               }

               String _tmpUrl_1;
               if (_cursor.isNull(_cursorIndexOfWechatShareUrl)) {
                  _tmpUrl_1 = null;
               } else {
                  _tmpUrl_1 = _cursor.getString(_cursorIndexOfWechatShareUrl);
               }

               _tmpWechatShare = new WechatShareData(_tmpStyle, _tmpUrl_1);
            } else {
               _tmpWechatShare = null;
            }

            PilotData _tmpPilot;
            // A pilot is built when any pilot column is non-NULL. Bind writes all three or none,
            // so normally either all three are present or all are NULL.
            if (!_cursor.isNull(_cursorIndexOfPilotExpired)
               || !_cursor.isNull(_cursorIndexOfPilotExpectationCount)
               || !_cursor.isNull(_cursorIndexOfPilotLaunched)) {
               int _tmp_15 = _cursor.getInt(_cursorIndexOfPilotExpired);
               boolean _tmpExpired = _tmp_15 != 0;
               int _tmpExpectationCount = _cursor.getInt(_cursorIndexOfPilotExpectationCount);
               int _tmp_17 = _cursor.getInt(_cursorIndexOfPilotLaunched);
               boolean _tmpLaunched = _tmp_17 != 0;
               _tmpPilot = new PilotData(_tmpExpired, _tmpExpectationCount, _tmpLaunched);
            } else {
               _tmpPilot = null;
            }

            // Same constructor argument order as in getAll.
            _result = new EpisodeData(_tmpEid, _tmpPid, _tmpTitle, _tmpDescription, _tmpEnclosure, _tmpImage, _tmpPubDate, _tmpShownotes, _tmpDurationSec, _tmpLikeCount, _tmpPlayCount, _tmpCommentCount, _tmpIsFinished, _tmpCommentPermission, _tmpIsCollected, _tmpPermissions, _tmpPayType, _tmpIsOwned, _tmpTrial, _tmpIsPrivateMedia, _tmpKey, _tmpModificationDate, _tmpCachedMediaUrl, _tmpWechatShare, _tmpReadTrackInfoJsonStr, _tmpPilot, _tmpIsPicked, _tmpStatus, _tmpReviewStatus);
         } else {
            // No matching row gives a null result rather than an exception.
            _result = null;
         }
      } finally {
         // Closes the cursor and returns the pooled query whether or not mapping succeeded.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Writes one episode inside its own transaction. If bind or the insert throws,
    * setTransactionSuccessful is skipped and endTransaction rolls the write back.
    */
   @Override
   public void insert(EpisodeData episodeData) {
      this.database.assertNotSuspendingTransaction();
      // Each beginTransaction must be matched by endTransaction, which the finally block
      // guarantees.
      this.database.beginTransaction();

      try {
         // The adapter acquires its compiled statement, binds the 42 values through bind and
         // executes the INSERT OR REPLACE.
         this.insertionAdapter.insert(episodeData);
         // Marks the transaction to commit when endTransaction runs; without this call the insert
         // is rolled back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Deletes every row of episode inside one transaction.
    */
   @Override
   public void clear() {
      this.database.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction begins and released only in the finally
      // block, after endTransaction.
      SupportSQLiteStatement stmt = this.clearStatement.acquire();
      this.database.beginTransaction();

      try {
         // Runs the DELETE. The count of removed rows it returns is not passed on to the caller.
         stmt.executeUpdateDelete();
         // Without this mark, endTransaction would roll the delete back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Hands the compiled statement back to SharedSQLiteStatement so later calls can reuse it,
         // even if the delete threw.
         this.clearStatement.release(stmt);
      }
   }
}
