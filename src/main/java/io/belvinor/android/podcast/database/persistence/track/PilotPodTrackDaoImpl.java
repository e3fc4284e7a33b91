/*
 * Keeps one track ID per podcast ID in the pilotPodTrackId table through Room. insert writes a
 * (podId, trackId) row inside a transaction, findTrack reads the row for a podId back into a
 * PodTrackKey or returns null, and remove deletes a podId's row inside a transaction. Every method
 * first asserts it is not inside a suspending transaction. Because TrackDatabase_Impl creates
 * podId as the primary key, a podId has at most one row.
 */
package io.belvinor.android.podcast.database.persistence.track;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class PilotPodTrackDaoImpl implements TrackDao {
    private final RoomDatabase database;
    /**
     * Binds podId to placeholder 1 and trackId to placeholder 2, matching the column order in
     * createQuery; a null field is bound as SQL NULL.
     */
    private final EntityInsertionAdapter<PodTrackKey> insertionAdapter;
    /**
     * One compiled DELETE is reused across calls, so remove must acquire it before binding and
     * release it when done.
     */
    private final SharedSQLiteStatement deleteStatement;

    public PilotPodTrackDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PodTrackKey>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, PodTrackKey value) {
                if (value.getPodId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPodId());
                }
                if (value.getTrackId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTrackId());
                }
            }


            @Override
            public String createQuery() {
                // OR REPLACE with podId as primary key overwrites instead of failing: inserting
                // ("p1","t2") after ("p1","t1") leaves only ("p1","t2").
                return "INSERT OR REPLACE INTO `pilotPodTrackId` (`podId`,`trackId`) VALUES (?,?)";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM pilotPodTrackId where podId = ?";
            }
        };
    }

    /**
     * The list is empty; TrackDatabase_Impl.getRequiredTypeConverters reports it for TrackDao.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(PodTrackKey pilotPodTrackId) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // endTransaction runs in finally even if the insert throws, while setTransactionSuccessful
        // is reached only when insert returns normally.
        try {
            this.insertionAdapter.insert(pilotPodTrackId);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public PodTrackKey findTrack(String podId) {

        // The query comes from Room's pool sized for one bind argument and is handed back in the
        // finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pilotPodTrackId where podId = ?", 1);
        if (podId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, podId);
        }
        this.database.assertNotSuspendingTransaction();
        PodTrackKey _result = null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // The column indexes are found by name and throw if the result lacks the column.
            int _cursorIndexOfPodId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "podId");
            int _cursorIndexOfTrackId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackId");
            // Only the first row is read; an empty result leaves _result null, so an unknown podId
            // returns null.
            if (_cursor.moveToFirst()) {
                String _tmpPodId = null;
                if (!_cursor.isNull(_cursorIndexOfPodId)) {
                    _tmpPodId = _cursor.getString(_cursorIndexOfPodId);
                }
                String _tmpTrackId = null;
                if (!_cursor.isNull(_cursorIndexOfTrackId)) {
                    _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                }
                _result = new PodTrackKey(_tmpPodId, _tmpTrackId);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on both return and exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void remove(String podId) {
        this.database.assertNotSuspendingTransaction();
        // A statement is taken from the shared pool before binding so concurrent callers do not
        // share bindings.
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        if (podId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, podId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The delete statement is handed back after endTransaction, in finally, so it is
            // returned on both success and failure.
            this.deleteStatement.release(_stmt);
        }
    }
}
