/*
 * Room database implementation for the single pilotPodTrackId table at schema version 1. trackDao
 * lazily creates one PilotPodTrackDaoImpl for this database. createOpenHelper supplies the
 * delegate that creates, drops and validates the table and forwards create, open and
 * destructive-migration events to the registered callbacks. onOpen stores the opened database and
 * starts invalidation tracking before those callbacks run. clearAllTables empties the table and
 * then compacts the file.
 */
package io.belvinor.android.podcast.database.persistence.track;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class TrackDatabase_Impl extends TrackDatabase {
    /**
     * Volatile so a DAO published under the lock in trackDao is seen fully built by threads that
     * skip the lock.
     */
    private volatile TrackDao pilotPodTrackDao;

    @Override
    public TrackDao trackDao() {
        // Fast path without locking; the second null check inside synchronized stops two racing
        // threads from each creating a DAO.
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
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and VACUUM do blocking
    // I/O.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pilotPodTrackId`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full WAL checkpoint after the transaction ends; the returned cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With two empty maps, the tracker watches only the pilotPodTrackId table for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "pilotPodTrackId");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1; the two hash strings passed at the end are what
        // RoomOpenHelper compares with the hash stored in room_master_table to detect a schema
        // change.
        return configuration.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // podId is the primary key and both columns are NOT NULL, so each podId maps to
                // exactly one trackId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pilotPodTrackId` (`podId` TEXT NOT NULL, `trackId` TEXT NOT NULL, PRIMARY KEY(`podId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity hash so later opens can check that the file matches
                // this code.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2888bc2742f3153409367b6488a22cc4')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `pilotPodTrackId`");
                // When mCallbacks is null no entries are visited; otherwise each entry is called in
                // index order after the drop.
                if (TrackDatabase_Impl.this.mCallbacks != null) {
                    int _size = TrackDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrackDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs only when the database file is first created, forwarding to each registered
                // callback in index order.
                if (TrackDatabase_Impl.this.mCallbacks != null) {
                    int _size = TrackDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrackDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The database is stored and invalidation tracking started before the callbacks,
                // so a callback can already use both.
                TrackDatabase_Impl.this.mDatabase = _db;
                TrackDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (TrackDatabase_Impl.this.mCallbacks != null) {
                    int _size = TrackDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TrackDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // After migrations, Room removes its full-text-search sync triggers.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsPilotPodTrackId = new HashMap<>(2);
                // Expected podId column: TEXT, NOT NULL, position 1 in the primary key. trackId
                // below is NOT NULL but outside the key (position 0).
                _columnsPilotPodTrackId.put("podId", new androidx.room.util.TableInfo.Column("podId", "TEXT", true, 1, null, 1));
                _columnsPilotPodTrackId.put("trackId", new androidx.room.util.TableInfo.Column("trackId", "TEXT", true, 0, null, 1));
                androidx.room.util.TableInfo _infoPilotPodTrackId = new androidx.room.util.TableInfo("pilotPodTrackId", _columnsPilotPodTrackId, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo _existingPilotPodTrackId = androidx.room.util.TableInfo.read(_db, "pilotPodTrackId");
                // Compares the expected table with the one read from the file; on a mismatch the
                // result carries the expected and found descriptions, and Room refuses to open the
                // database.
                if (_infoPilotPodTrackId.equals(_existingPilotPodTrackId)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "pilotPodTrackId(io.belvinor.android.podcast.database.persistence.track.PilotPodTrackId).\n Expected:\n" + _infoPilotPodTrackId + "\n Found:\n" + _existingPilotPodTrackId);
            }
        }, "2888bc2742f3153409367b6488a22cc4", "a592f060ae964d41aba77022b3db68d1")).build());
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO interface to the converter list its implementation reports.
        _typeConvertersMap.put(TrackDao.class, PilotPodTrackDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
