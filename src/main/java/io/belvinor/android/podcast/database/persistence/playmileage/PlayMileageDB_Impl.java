/*
 * Records playback mileage in a Room database with a single playMileage table, where each row is
 * one playback span. createOpenHelper builds a RoomOpenHelper at schema version 3 whose delegate
 * creates, drops, validates and opens that table. onOpen stores the connection and starts the
 * invalidation tracker before it notifies callbacks. Each database instance lazily builds one DAO
 * and returns that same instance to every caller. clearAllTables empties the table, then
 * checkpoints and vacuums the file outside any transaction.
 */
package io.belvinor.android.podcast.database.persistence.playmileage;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlayMileageDB_Impl extends PlayMileageDB {
  /**
   * Volatile so that the DAO written under the lock is safely visible to readers that skip the
   * lock.
   */
  private volatile PlayMileageDao _playMileageDao;

  @Override
  public PlayMileageDao playMileageDao() {
    // The fast path returns an existing DAO without locking. The re-check under the lock ensures
    // that concurrent first callers share a single instance.
    if (_playMileageDao != null) {
      return _playMileageDao;
    } else {
      synchronized(this) {
        if(_playMileageDao == null) {
          _playMileageDao = new PlayMileageDaoImpl(this);
        }
        return _playMileageDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room refuses this call on the main thread, because the delete, checkpoint and vacuum can
    // block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `playMileage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies the write-ahead log back into the main file after the delete
      // commits. VACUUM runs only when no enclosing transaction is still active, because SQLite
      // cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so only playMileage is observed for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playMileage");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // An existing file at a lower version than 3 needs a migration in the configuration, or a
    // destructive fallback that calls dropAllTables. The two hashes are the identity and legacy
    // hashes that RoomOpenHelper checks.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops SQLite from reusing ids, even after deletes, because it records the
        // highest id used. isTrial is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playMileage` (`eid` TEXT NOT NULL, `pid` TEXT NOT NULL, `trackStartMillis` INTEGER NOT NULL, `trackEndMillis` INTEGER NOT NULL, `isTrial` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must match the first hash string passed to RoomOpenHelper below; both are the same literal. The
        // fixed id 42 with INSERT OR REPLACE keeps a single identity row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7a3cd39c88c0613d9181a64c7662a85')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every mileage row is discarded before the callbacks in mCallbacks run.
        _db.execSQL("DROP TABLE IF EXISTS `playMileage`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker set up before callbacks run, so the database
        // object is usable inside them.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers after a migration; playMileage itself is a plain table.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlayMileage = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // The arguments are name, type, notNull, primary-key position, default and origin. Only id
        // has a nonzero key position, and only isTrial is nullable.
        _columnsPlayMileage.put("eid", new androidx.room.util.TableInfo.Column("eid", "TEXT", true, 0, null, 1));
        _columnsPlayMileage.put("pid", new androidx.room.util.TableInfo.Column("pid", "TEXT", true, 0, null, 1));
        _columnsPlayMileage.put("trackStartMillis", new androidx.room.util.TableInfo.Column("trackStartMillis", "INTEGER", true, 0, null, 1));
        _columnsPlayMileage.put("trackEndMillis", new androidx.room.util.TableInfo.Column("trackEndMillis", "INTEGER", true, 0, null, 1));
        _columnsPlayMileage.put("isTrial", new androidx.room.util.TableInfo.Column("isTrial", "INTEGER", false, 0, null, 1));
        _columnsPlayMileage.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlayMileage = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPlayMileage = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPlayMileage = new androidx.room.util.TableInfo("playMileage", _columnsPlayMileage, _foreignKeysPlayMileage, _indicesPlayMileage);
        // The layout read from disk must equal the expected one exactly. On a mismatch the message
        // shows both layouts and opening stops.
        final androidx.room.util.TableInfo _existingPlayMileage = androidx.room.util.TableInfo.read(_db, "playMileage");
        if (! _infoPlayMileage.equals(_existingPlayMileage)) {
          return new RoomOpenHelper.ValidationResult(false, "playMileage(io.belvinor.android.podcast.database.persistence.playmileage.PlayMileage).\n"
                  + " Expected:\n" + _infoPlayMileage + "\n"
                  + " Found:\n" + _existingPlayMileage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c7a3cd39c88c0613d9181a64c7662a85", "b9783a1fa7b804cc03ad689f89aa55d4");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration supplies the SQLite implementation, and the callback
    // above drives its lifecycle.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // No external converters are needed, so the DAO maps to an empty list.
    _typeConvertersMap.put(PlayMileageDao.class, PlayMileageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
