/*
 * Stores, replaces, deletes and reads podcast rows in a Room database through the PodcastDao
 * interface, mapping each PodcastData to a 34-column row in the podcast table. The constructor
 * builds two reusable statements: an insert-or-replace adapter whose bind method flattens the
 * object and its nested image, theme color, background and pilot parts into columns, and a
 * delete-all statement. save and clear each run their statement inside a transaction. getPodcast
 * runs a one-row lookup by pid and rebuilds the object from the cursor, turning groups of all-NULL
 * columns back into null nested parts. Date fields go through one shared DateJsonConverter in both
 * directions, and booleans are stored as 0 or 1.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.belvinor.android.podcast.database.config.converter.DateJsonConverter;
import io.belvinor.android.podcast.database.persistence.podcast.dao.PilotData;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Owns no connection of its own: every operation goes through the RoomDatabase passed to the
 * constructor, and the statement objects built there are reused for the life of the DAO.
 */
@SuppressWarnings("unchecked")
public final class PodcastDaoImpl2 implements PodcastDao {
    /**
     * Supplies the transactions, the shared statements' compiled SQL and the query cursors; save,
     * clear and getPodcast all call into it.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor. insert(podcast) uses the SQL from createQuery, fills its
     * parameters through bind, and executes it.
     */
    private final EntityInsertionAdapter<PodcastData> insertionAdapter;

    /**
     * Backs clear(). Every acquire must be paired with a release so the shared compiled statement
     * is handed back for the next call.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * One instance serves toJson when binding and fromJson when reading, so date columns are
     * always read with the same converter that wrote them.
     */
    private final DateJsonConverter converter = new DateJsonConverter();

    /**
     * Runs no SQL itself; it only wires the insertion adapter and the delete statement to the
     * given database.
     */
    public PodcastDaoImpl2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PodcastData>(database) {
            @Override
            public String createQuery() {
                // The column list, the 34 placeholders and the bind indices below must stay in
                // step, because bind position k fills the k-th listed column. With OR REPLACE, a
                // row that breaks a unique or primary key constraint is deleted and the new row
                // takes its place, so the insert does not fail.
                return "INSERT OR REPLACE INTO `podcast` (`pid`,`title`,`type`,`author`,`description`,`subscriptionStatus`,`subscribedAt`,`subscriptionCount`,`latestEpisodePubDate`,`permissions`,`status`,`isPush`,`weiboName`,`modificationDate`,`payType`,`isPurchased`,`podcasters`,`syncMode`,`reviewStatus`,`picUrl`,`largePicUrl`,`middlePicUrl`,`smallPicUrl`,`thumbnailUrl`,`light`,`dark`,`background_picUrl`,`background_largePicUrl`,`background_middlePicUrl`,`background_smallPicUrl`,`background_thumbnailUrl`,`pilot_expired`,`pilot_expectationCount`,`pilot_launched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 34 placeholders on every call, binding NULL where a value or a whole
            // nested part is absent. Because the compiled statement is reused, this leaves no
            // parameter holding a value from the previous insert.
            @Override
            public void bind(SupportSQLiteStatement stmt, PodcastData value) {
                // Plain string columns all follow one pattern: a null getter result becomes SQL
                // NULL, and anything else is bound as text at that column's position.
                if (value.getPid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getAuthor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAuthor());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDescription());
                }
                if (value.getSubscriptionStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubscriptionStatus());
                }

                String _tmp;
                // Dates are stored in the converter's text form, and a null result from toJson
                // becomes NULL. _tmp is reused for the three date columns, 7, 9 and 14.
                _tmp = converter.toJson(value.getSubscribedAt());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }

                // subscriptionCount is a primitive int, so it is never NULL; it is widened to long
                // for binding and read back with getInt in getPodcast.
                stmt.bindLong(8, value.getSubscriptionCount());

                _tmp = converter.toJson(value.getLatestEpisodePubDate());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }

                if (value.getPermissions() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPermissions());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStatus());
                }

                final int _tmp_2;
                // Booleans are stored as integers, with true as 1 and false as 0.
                _tmp_2 = value.isPush() ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
                if (value.getWeiboName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getWeiboName());
                }

                _tmp = converter.toJson(value.getModificationDate());
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp);
                }

                if (value.getPayType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPayType());
                }

                final int _tmp_3;
                // isOwned is written to the isPurchased column, and getPodcast reads that column
                // back into isOwned, so the column name and these two places must change together.
                _tmp_3 = value.isOwned() ? 1 : 0;
                stmt.bindLong(16, _tmp_3);
                if (value.getPodcasters() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPodcasters());
                }
                if (value.getSyncMode() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSyncMode());
                }
                if (value.getReviewStatus() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getReviewStatus());
                }

                // The image spans columns 20 to 24. A null image binds five NULLs, which is the
                // same row a non-null image with five null URLs produces. getPodcast cannot tell
                // these cases apart and rebuilds both as a null image.
                final ImageData _tmpImage = value.getImage();
                if (_tmpImage != null) {
                    {
                        if (_tmpImage.getPicUrl() == null) {
                            stmt.bindNull(20);
                        } else {
                            stmt.bindString(20, _tmpImage.getPicUrl());
                        }
                    }
                    {
                        if (_tmpImage.getLargePicUrl() == null) {
                            stmt.bindNull(21);
                        } else {
                            stmt.bindString(21, _tmpImage.getLargePicUrl());
                        }
                    }
                    {
                        if (_tmpImage.getMiddlePicUrl() == null) {
                            stmt.bindNull(22);
                        } else {
                            stmt.bindString(22, _tmpImage.getMiddlePicUrl());
                        }
                    }
                    {
                        if (_tmpImage.getSmallPicUrl() == null) {
                            stmt.bindNull(23);
                        } else {
                            stmt.bindString(23, _tmpImage.getSmallPicUrl());
                        }
                    }
                    {
                        if (_tmpImage.getThumbnailUrl() == null) {
                            stmt.bindNull(24);
                        } else {
                            stmt.bindString(24, _tmpImage.getThumbnailUrl());
                        }
                    }
                } else {
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }

                // Theme colors use columns 25 and 26 under the same rule: a missing color object
                // and one with both values null both read back as null.
                final ThemeColorsData _tmpColor = value.getColor();
                if (_tmpColor != null) {
                    {
                        if (_tmpColor.getLight() == null) {
                            stmt.bindNull(25);
                        } else {
                            stmt.bindString(25, _tmpColor.getLight());
                        }
                    }
                    {
                        if (_tmpColor.getDark() == null) {
                            stmt.bindNull(26);
                        } else {
                            stmt.bindString(26, _tmpColor.getDark());
                        }
                    }
                } else {
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                }

                // The background is a second ImageData stored in columns 27 to 31. Their
                // background_ prefix keeps them from clashing with the main image columns 20 to
                // 24.
                final ImageData _tmpBg = value.getBackground();
                if (_tmpBg != null) {
                    {
                        if (_tmpBg.getPicUrl() == null) {
                            stmt.bindNull(27);
                        } else {
                            stmt.bindString(27, _tmpBg.getPicUrl());
                        }
                    }
                    {
                        if (_tmpBg.getLargePicUrl() == null) {
                            stmt.bindNull(28);
                        } else {
                            stmt.bindString(28, _tmpBg.getLargePicUrl());
                        }
                    }
                    {
                        if (_tmpBg.getMiddlePicUrl() == null) {
                            stmt.bindNull(29);
                        } else {
                            stmt.bindString(29, _tmpBg.getMiddlePicUrl());
                        }
                    }
                    {
                        if (_tmpBg.getSmallPicUrl() == null) {
                            stmt.bindNull(30);
                        } else {
                            stmt.bindString(30, _tmpBg.getSmallPicUrl());
                        }
                    }
                    {
                        if (_tmpBg.getThumbnailUrl() == null) {
                            stmt.bindNull(31);
                        } else {
                            stmt.bindString(31, _tmpBg.getThumbnailUrl());
                        }
                    }
                } else {
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                }

                // A present pilot always binds three non-null integers, even when both flags are
                // false and the count is 0, so getPodcast sees non-NULL columns and rebuilds a
                // PilotData. For example, expired false, count 0 and launched false are stored as
                // 0, 0, 0 and read back as the same values. Only a null pilot binds three NULLs.
                PilotData pilotData = value.getPilot();
                if (pilotData != null) {
                    final int _tmpExpired = pilotData.isExpired() ? 1 : 0;
                    stmt.bindLong(32, _tmpExpired);
                    stmt.bindLong(33, pilotData.getExpectationCount());
                    final int _tmpLaunched = pilotData.isLaunched() ? 1 : 0;
                    stmt.bindLong(34, _tmpLaunched);
                } else {
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                }
            }
        };
        // Has no WHERE clause, so each run deletes every row of the podcast table.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM podcast";
                return _query;
            }
        };
    }

    // This DAO needs no extra type converters.
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList() is immutable, so callers cannot add converters to the returned
        // list.
        return Collections.emptyList();
    }

    /**
     * Saves one podcast by insert-or-replace. The setTransactionSuccessful() call is reached only
     * if the insert did not throw, while the endTransaction() call in finally runs either way.
     */
    @Override
    public void save(PodcastData podcast) {
        // Room's guard, which throws if this blocking call is made from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so no row is written.
            insertionAdapter.insert(podcast);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes all podcast rows in one transaction. The row count returned by executeUpdateDelete
     * is discarded.
     */
    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it is held for the whole delete.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete did not throw. Without this call, endTransaction would
            // roll the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared statement is handed back in finally, after endTransaction(), so it is
            // returned even when the delete throws.
            clearStatement.release(_stmt);
        }
    }

    /**
     * Returns the podcast whose pid equals the argument, or null when no row matches. A null pid
     * is bound as SQL NULL, and pid = NULL is never true in SQL, so that call also returns null.
     */
    @Override
    public PodcastData getPodcast(String pid) {
        final String _sql = "SELECT * FROM podcast WHERE pid = ?";
        // Takes a pooled query object sized for one argument. It must be released afterwards,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pid);
        }
        this.database.assertNotSuspendingTransaction();
        // Runs the query outside any transaction. The false and null arguments ask for no cursor
        // copy and no cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any reading.
            // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of
            // these 34 columns fails here instead of reading a wrong column. The order of SELECT *
            // therefore does not matter.
            final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAuthor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSubscriptionStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
            final int _cursorIndexOfSubscribedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscribedAt");
            final int _cursorIndexOfSubscriptionCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionCount");
            final int _cursorIndexOfLatestEpisodePubDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodePubDate");
            final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
            final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsPush = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
            final int _cursorIndexOfWeiboName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weiboName");
            final int _cursorIndexOfModificationDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
            final int _cursorIndexOfPayType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
            // The isPurchased column feeds the isOwned value, matching what bind writes at
            // position 16.
            final int _cursorIndexOfIsOwned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchased");
            final int _cursorIndexOfPodcasters = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "podcasters");
            final int _cursorIndexOfSyncMode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncMode");
            final int _cursorIndexOfReviewStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStatus");
            final int _cursorIndexOfPicUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
            final int _cursorIndexOfLargePicUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "largePicUrl");
            final int _cursorIndexOfMiddlePicUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "middlePicUrl");
            final int _cursorIndexOfSmallPicUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "smallPicUrl");
            final int _cursorIndexOfThumbnailUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfLight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "light");
            final int _cursorIndexOfDark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dark");
            // The _1 indices belong to the background image's columns and are kept apart from the
            // main image indices above.
            final int _cursorIndexOfPicUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "background_picUrl");
            final int _cursorIndexOfLargePicUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "background_largePicUrl");
            final int _cursorIndexOfMiddlePicUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "background_middlePicUrl");
            final int _cursorIndexOfSmallPicUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "background_smallPicUrl");
            final int _cursorIndexOfThumbnailUrl_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "background_thumbnailUrl");
            final int _cursorIndexOfExpired = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expired");
            final int _cursorIndexOfExpectationCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_expectationCount");
            final int _cursorIndexOfLaunched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pilot_launched");


            final PodcastData _result;
            // Only the first row is read. If the query returns no rows, the method returns null.
            if (_cursor.moveToFirst()) {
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

                // Each date column is read as text, with NULL becoming a null String, and passed
                // to fromJson on the shared converter, the reverse of the toJson call in bind.
                final String tmp;
                tmp = _cursor.isNull(_cursorIndexOfSubscribedAt) ? null : _cursor.getString(_cursorIndexOfSubscribedAt);
                final Date _tmpSubscribedAt;
                _tmpSubscribedAt = converter.fromJson(tmp);

                final int _tmpSubscriptionCount;
                // No isNull check is made here because the field is a primitive int.
                _tmpSubscriptionCount = _cursor.getInt(_cursorIndexOfSubscriptionCount);

                final String tmp_2;
                tmp_2 = _cursor.isNull(_cursorIndexOfLatestEpisodePubDate) ? null : _cursor.getString(_cursorIndexOfLatestEpisodePubDate);
                final Date _tmpLatestEpisodePubDate;
                _tmpLatestEpisodePubDate = converter.fromJson(tmp_2);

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
                final int tmp_3;
                tmp_3 = _cursor.getInt(_cursorIndexOfIsPush);
                // Any non-zero stored value counts as true, so 1 gives true and 0 gives false,
                // matching the 1/0 that bind writes.
                _tmpIsPush = tmp_3 != 0;
                final String _tmpWeiboName;
                if (_cursor.isNull(_cursorIndexOfWeiboName)) {
                    _tmpWeiboName = null;
                } else {
                    _tmpWeiboName = _cursor.getString(_cursorIndexOfWeiboName);
                }

                final String tmp_4;
                tmp_4 = _cursor.isNull(_cursorIndexOfModificationDate) ? null : _cursor.getString(_cursorIndexOfModificationDate);
                final Date _tmpModificationDate;
                _tmpModificationDate = converter.fromJson(tmp_4);

                final String _tmpPayType;
                if (_cursor.isNull(_cursorIndexOfPayType)) {
                    _tmpPayType = null;
                } else {
                    _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
                }
                final boolean _tmpIsOwned;
                final int tmp_5;
                tmp_5 = _cursor.getInt(_cursorIndexOfIsOwned);
                _tmpIsOwned = tmp_5 != 0;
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
                // The image is null only when all five columns are NULL. If at least one is set,
                // an ImageData is built with the NULL columns as null fields. For example, a row
                // with only thumbnailUrl set gives an ImageData with four null URLs and that
                // thumbnail.
                if (_cursor.isNull(_cursorIndexOfPicUrl) && _cursor.isNull(_cursorIndexOfLargePicUrl)
                        && _cursor.isNull(_cursorIndexOfMiddlePicUrl) && _cursor.isNull(_cursorIndexOfSmallPicUrl)
                        && _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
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
                    _tmpImage = new ImageData(_tmpPicUrl, _tmpLargePicUrl, _tmpMiddlePicUrl, _tmpSmallPicUrl, _tmpThumbnailUrl);
                }
                final ThemeColorsData _tmpColor;
                // Colors follow the same rule: if both columns are NULL the result is a null
                // ThemeColorsData, otherwise one is built with whichever value is present.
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
                    _tmpColor = new ThemeColorsData(_tmpLight, _tmpDark);
                }
                final ImageData _tmpBg;
                // The background applies the same all-five-NULL rule, but over the background_
                // columns.
                if (_cursor.isNull(_cursorIndexOfPicUrl_1) && _cursor.isNull(_cursorIndexOfLargePicUrl_1)
                        && _cursor.isNull(_cursorIndexOfMiddlePicUrl_1) && _cursor.isNull(_cursorIndexOfSmallPicUrl_1)
                        && _cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                    _tmpBg = null;
                } else {
                    final String _tmpPicUrl_1;
                    if (_cursor.isNull(_cursorIndexOfPicUrl_1)) {
                        _tmpPicUrl_1 = null;
                    } else {
                        _tmpPicUrl_1 = _cursor.getString(_cursorIndexOfPicUrl_1);
                    }
                    final String _tmpLargePicUrl_1;
                    if (_cursor.isNull(_cursorIndexOfLargePicUrl_1)) {
                        _tmpLargePicUrl_1 = null;
                    } else {
                        _tmpLargePicUrl_1 = _cursor.getString(_cursorIndexOfLargePicUrl_1);
                    }
                    final String _tmpMiddlePicUrl_1;
                    if (_cursor.isNull(_cursorIndexOfMiddlePicUrl_1)) {
                        _tmpMiddlePicUrl_1 = null;
                    } else {
                        _tmpMiddlePicUrl_1 = _cursor.getString(_cursorIndexOfMiddlePicUrl_1);
                    }
                    final String _tmpSmallPicUrl_1;
                    if (_cursor.isNull(_cursorIndexOfSmallPicUrl_1)) {
                        _tmpSmallPicUrl_1 = null;
                    } else {
                        _tmpSmallPicUrl_1 = _cursor.getString(_cursorIndexOfSmallPicUrl_1);
                    }
                    final String _tmpThumbnailUrl_1;
                    if (_cursor.isNull(_cursorIndexOfThumbnailUrl_1)) {
                        _tmpThumbnailUrl_1 = null;
                    } else {
                        _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl_1);
                    }
                    _tmpBg = new ImageData(_tmpPicUrl_1, _tmpLargePicUrl_1, _tmpMiddlePicUrl_1, _tmpSmallPicUrl_1, _tmpThumbnailUrl_1);
                }
                final PilotData _tmpPilot;
                // The pilot is null only when all three columns are NULL. Otherwise the flags and
                // the count are read with getInt, and a non-zero flag is read as true.
                if (_cursor.isNull(_cursorIndexOfExpired) && _cursor.isNull(_cursorIndexOfExpectationCount) && _cursor.isNull(_cursorIndexOfLaunched)) {
                    _tmpPilot = null;
                } else {
                    final boolean _tmpExpired;
                    final int tmp_6;
                    tmp_6 = _cursor.getInt(_cursorIndexOfExpired);
                    _tmpExpired = tmp_6 != 0;
                    final int _tmpExpectationCount;
                    _tmpExpectationCount = _cursor.getInt(_cursorIndexOfExpectationCount);
                    final boolean _tmpIsLaunched;
                    final int tmp_7;
                    tmp_7 = _cursor.getInt(_cursorIndexOfLaunched);
                    _tmpIsLaunched = tmp_7 != 0;
                    _tmpPilot = new PilotData(_tmpExpired, _tmpExpectationCount, _tmpIsLaunched);
                }


                // The constructor's argument order differs from the column order. Image follows
                // description, color and background come after modificationDate, and pilot sits
                // between isOwned and podcasters, so arguments must match PodcastData's
                // constructor, not the SELECT.
                _result = new PodcastData(_tmpPid, _tmpTitle, _tmpType, _tmpAuthor, _tmpDescription,
                        _tmpImage, _tmpSubscriptionStatus, _tmpSubscribedAt, _tmpSubscriptionCount,
                        _tmpLatestEpisodePubDate, _tmpPermissions, _tmpStatus, _tmpIsPush,
                        _tmpWeiboName, _tmpModificationDate, _tmpColor, _tmpBg, _tmpPayType,
                        _tmpIsOwned, _tmpPilot, _tmpPodcasters, _tmpSyncMode, _tmpReviewStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs when a row is found, when none is found and when reading throws, so the cursor
            // is always closed and the pooled query object goes back to its pool.
            _cursor.close();
            _statement.release();
        }
    }
}
