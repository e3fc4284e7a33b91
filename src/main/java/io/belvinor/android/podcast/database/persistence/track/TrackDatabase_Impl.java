package io.belvinor.android.podcast.database.persistence.track;

import androidx.room.f0;
import androidx.room.n0;
import androidx.room.p0;
import androidx.room.z;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room database holding one table, pilotPodTrackId, where each podId maps to exactly one trackId.
 */
public final class TrackDatabase_Impl extends TrackDatabase {
    private volatile TrackDao pilotPodTrackDao;

    @Override
    public TrackDao trackDao() {
        // The field is volatile, so this unlocked read is enough once the DAO exists; the locked
        // re-check below makes sure only one DAO is ever created.
        if (this.pilotPodTrackDao != null) {
            return this.pilotPodTrackDao;
        }
        synchronized (this) {
            if (this.pilotPodTrackDao == null) {
                this.pilotPodTrackDao = new PilotPodTrackDaoImpl(this);
            }
        }
        return this.pilotPodTrackDao;
    }

    @Override
    protected f0 e() {
        // Both maps are empty, and pilotPodTrackId is the only table name registered.
        return new f0(this, new HashMap(0), new HashMap(0), "pilotPodTrackId");
    }

    @Override
    protected d.g.a.c_2 f(z configuration) {
        // The first hash passed here is the same one written into room_master_table on creation;
        // change both together.
        return configuration.a.a(d.g.a.c_2.b_2.a(configuration.b).c(configuration.c).b(new p0(configuration, new p0.a(1) {

            @Override
            public void a(d.g.a.b_2 _db) {
                // Because podId is the primary key, a pod has at most one row, so a repeated podId
                // replaces the old trackId instead of adding a row.
                _db.q("CREATE TABLE IF NOT EXISTS `pilotPodTrackId` (`podId` TEXT NOT NULL, `trackId` TEXT NOT NULL, PRIMARY KEY(`podId`))");
                _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same identity hash as passed to the helper below; editing one without the
                // other makes them disagree.
                _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2888bc2742f3153409367b6488a22cc4')");
            }

            @Override
            public void b(d.g.a.b_2 _db) {
                _db.q("DROP TABLE IF EXISTS `pilotPodTrackId`");
                // When h is null no entries are visited; otherwise each entry is called in index
                // order after the drop.
                if (TrackDatabase_Impl.this.h != null) {
                    int _size = TrackDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((n0.b_2) TrackDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void c(d.g.a.b_2 _db) {
                if (TrackDatabase_Impl.this.h != null) {
                    int _size = TrackDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((n0.b_2) TrackDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(d.g.a.b_2 _db) {
                TrackDatabase_Impl.this.a_4 = _db;
                TrackDatabase_Impl.this.p(_db);
                if (TrackDatabase_Impl.this.h != null) {
                    int _size = TrackDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((n0.b_2) TrackDatabase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(d.g.a.b_2 _db) {
            }

            @Override
            public void f(d.g.a.b_2 _db) {
                androidx.room.w0.c_2.a(_db);
            }

            @Override
            protected p0.b_2 g(d.g.a.b_2 _db) {
                HashMap<String, androidx.room.w0.f_2.a> _columnsPilotPodTrackId = new HashMap<>(2);
                // These entries must describe the CREATE TABLE above: both columns TEXT NOT NULL,
                // with podId as the key.
                _columnsPilotPodTrackId.put("podId", new androidx.room.w0.f_2.a("podId", "TEXT", true, 1, null, 1));
                _columnsPilotPodTrackId.put("trackId", new androidx.room.w0.f_2.a("trackId", "TEXT", true, 0, null, 1));
                androidx.room.w0.f_2 _infoPilotPodTrackId = new androidx.room.w0.f_2("pilotPodTrackId", _columnsPilotPodTrackId, new HashSet(0), new HashSet(0));
                androidx.room.w0.f_2 _existingPilotPodTrackId = androidx.room.w0.f_2.a(_db, "pilotPodTrackId");
                // A mismatch does not throw here; it returns false with the expected and found
                // table info in the message.
                if (_infoPilotPodTrackId.equals(_existingPilotPodTrackId)) {
                    return new p0.b_2(true, null);
                }
                return new p0.b_2(false, "pilotPodTrackId(io.belvinor.android.podcast.database.persistence.track.PilotPodTrackId).\n Expected:\n" + _infoPilotPodTrackId + "\n Found:\n" + _existingPilotPodTrackId);
            }
        }, "2888bc2742f3153409367b6488a22cc4", "a592f060ae964d41aba77022b3db68d1")).a());
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> k() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // This DAO declares no type converters, so it maps to an empty list.
        _typeConvertersMap.put(TrackDao.class, PilotPodTrackDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
