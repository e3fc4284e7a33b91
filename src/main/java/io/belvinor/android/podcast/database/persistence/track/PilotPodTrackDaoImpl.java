package io.belvinor.android.podcast.database.persistence.track;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.t0;

import d.g.a.f_2;

import java.util.Collections;
import java.util.List;

/**
 * DAO over pilotPodTrackId; the insert and delete statements are built once per instance and
 * reused.
 */
public final class PilotPodTrackDaoImpl implements TrackDao {
    private final n0 database;
    private final b0<PodTrackKey> insertionAdapter;
    private final t0 deleteStatement;

    public PilotPodTrackDaoImpl(n0 database) {
        this.database = database;
        this.insertionAdapter = new b0<PodTrackKey>(database) {
            @Override
            public void g(f_2 stmt, PodTrackKey value) {
                // A null podId binds SQL NULL, and the table's NOT NULL column then makes the
                // insert fail.
                if (value.getPodId() == null) {
                    stmt.w0(1);
                } else {
                    stmt.r(1, value.getPodId());
                }
                if (value.getTrackId() == null) {
                    stmt.w0(2);
                } else {
                    stmt.r(2, value.getTrackId());
                }
            }


            @Override
            public String d() {
                // OR REPLACE plus the podId key means inserting an existing podId overwrites its
                // trackId.
                return "INSERT OR REPLACE INTO `pilotPodTrackId` (`podId`,`trackId`) VALUES (?,?)";
            }
        };
        this.deleteStatement = new t0(database) {

            @Override
            public String d() {
                // The podId key means this deletes at most one row; an unknown podId deletes
                // nothing.
                return "DELETE FROM pilotPodTrackId where podId = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(PodTrackKey pilotPodTrackId) {
        this.database.b();
        this.database.c();
        // g runs in finally even if the insert throws, while y is reached only when h returns
        // normally.
        try {
            this.insertionAdapter.h(pilotPodTrackId);
            this.database.y();
        } finally {
            this.database.g();
        }
    }

    @Override
    public PodTrackKey findTrack(String podId) {

        q0 _statement = q0.l("SELECT * FROM pilotPodTrackId where podId = ?", 1);
        // A null podId binds NULL, and "podId = NULL" matches no row in SQL, so the result is
        // null.
        if (podId == null) {
            _statement.w0(1);
        } else {
            _statement.r(1, podId);
        }
        this.database.b();
        PodTrackKey _result = null;
        Cursor _cursor = androidx.room.w0.c_2.b(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPodId = androidx.room.w0.b_2.e(_cursor, "podId");
            int _cursorIndexOfTrackId = androidx.room.w0.b_2.e(_cursor, "trackId");
            // Only the first row is read; the podId key allows no more than one, and an empty
            // cursor returns null.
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
            // Cursor and statement are released even when reading throws.
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public void remove(String podId) {
        this.database.b();
        f_2 _stmt = this.deleteStatement.a();
        if (podId == null) {
            _stmt.w0(1);
        } else {
            _stmt.r(1, podId);
        }
        this.database.c();
        try {
            _stmt.y();
            this.database.y();
        } finally {
            this.database.g();
            // The delete statement is handed back after g, in finally, so it is returned on both
            // success and failure.
            this.deleteStatement.f(_stmt);
        }
    }
}
