/*
 * Builds the SQLite layer behind a Room database that stores playback speeds in two key-to-speed
 * tables, one keyed by pid and one by key. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema at version 1. On open, the delegate stores the
 * database in mDatabase. Each DAO getter lazily creates one shared instance that runs its SQL
 * through this database. The invalidation tracker watches the same two tables, and clearAllTables
 * empties them without dropping them.
 */
package io.belvinor.android.podcast.database.persistence.player;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlayerDatabase_Impl extends PlayerDatabase {
  /**
   * Holds the single PodPlaySpeedDao_Impl once created. It is volatile so that the unlocked read
   * in podcastSpeedDao sees an instance fully built by another thread.
   */
  private volatile PodcastSpeedDao podPlaySpeedDao;

  /**
   * Holds the single SpecialPlaySpeedDao_Impl, published the same way as the field above.
   */
  private volatile SpeedSettingDao specialPlaySpeedDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version is 1. The first hash passed after the delegate must equal the one
    // written into room_master_table, so a change to the tables means updating both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Both tables hold a non-null text primary key and a non-null REAL speed. IF NOT EXISTS
        // makes a repeated create harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `podPlaySpeed` (`pid` TEXT NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`pid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `specialPlaySpeed` (`key` TEXT NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must match the first hash argument passed to RoomOpenHelper below. INSERT OR REPLACE with
        // a fixed id keeps exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12d073a80eea308fbc1a7b07e793a79a')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops both tables and then runs every entry in mCallbacks. When mCallbacks is null the
        // loop is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `podPlaySpeed`");
        _db.execSQL("DROP TABLE IF EXISTS `specialPlaySpeed`");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs each registered callback's onCreate after the tables exist; with no callbacks
        // nothing else happens.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is assigned first, so it is already set when internalInitInvalidationTracker
        // and the mCallbacks entries run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // After a migration, DBUtil drops any full-text-search sync triggers.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPodPlaySpeed = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        // pid is the non-null column at primary-key position 1. speed below is non-null and
        // outside the key, which position 0 marks.
        _columnsPodPlaySpeed.put("pid", new androidx.room.util.TableInfo.Column("pid", "TEXT", true, 1, null, 1));
        _columnsPodPlaySpeed.put("speed", new androidx.room.util.TableInfo.Column("speed", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPodPlaySpeed = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPodPlaySpeed = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPodPlaySpeed = new androidx.room.util.TableInfo("podPlaySpeed", _columnsPodPlaySpeed, _foreignKeysPodPlaySpeed, _indicesPodPlaySpeed);
        final androidx.room.util.TableInfo _existingPodPlaySpeed = androidx.room.util.TableInfo.read(_db, "podPlaySpeed");
        // Any difference in the compared columns, foreign keys or indices makes equals fail. The
        // message then shows the expected and found layouts one after the other.
        if (!_infoPodPlaySpeed.equals(_existingPodPlaySpeed)) {
          return new RoomOpenHelper.ValidationResult(false, "podPlaySpeed(io.belvinor.android.podcast.database.persistence.player.PodPlaySpeed).\n"
                  + " Expected:\n" + _infoPodPlaySpeed + "\n"
                  + " Found:\n" + _existingPodPlaySpeed);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSpecialPlaySpeed = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsSpecialPlaySpeed.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsSpecialPlaySpeed.put("speed", new androidx.room.util.TableInfo.Column("speed", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSpecialPlaySpeed = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSpecialPlaySpeed = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSpecialPlaySpeed = new androidx.room.util.TableInfo("specialPlaySpeed", _columnsSpecialPlaySpeed, _foreignKeysSpecialPlaySpeed, _indicesSpecialPlaySpeed);
        final androidx.room.util.TableInfo _existingSpecialPlaySpeed = androidx.room.util.TableInfo.read(_db, "specialPlaySpeed");
        if (!_infoSpecialPlaySpeed.equals(_existingSpecialPlaySpeed)) {
          return new RoomOpenHelper.ValidationResult(false, "specialPlaySpeed(io.belvinor.android.podcast.database.persistence.player.SpecialPlaySpeed).\n"
                  + " Expected:\n" + _infoSpecialPlaySpeed + "\n"
                  + " Found:\n" + _existingSpecialPlaySpeed);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "12d073a80eea308fbc1a7b07e793a79a", "965d451ae13b40a158e3d530951e065c");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in config, so config decides which SQLite implementation
    // is used. The database name and this callback travel in the built configuration.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the method takes a writable database and may
    // run VACUUM.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either throws, neither change is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `podPlaySpeed`");
      _db.execSQL("DELETE FROM `specialPlaySpeed`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs and its cursor is closed at once.
      // VACUUM runs only when no transaction is still open, because SQLite refuses VACUUM inside
      // one. If this call was nested in an outer transaction, endTransaction leaves that one open
      // and VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "podPlaySpeed","specialPlaySpeed");
  }

  @Override
  public PodcastSpeedDao podcastSpeedDao() {
    // Double-checked locking: the fast path returns the existing DAO without locking. The null
    // check is repeated under the lock, so two racing callers still get one instance.
    if (podPlaySpeedDao != null) {
      return podPlaySpeedDao;
    } else {
      synchronized(this) {
        if(podPlaySpeedDao == null) {
          podPlaySpeedDao = new PodPlaySpeedDao_Impl(this);
        }
        return podPlaySpeedDao;
      }
    }
  }

  @Override
  public SpeedSettingDao speedSettingDao() {
    // Same lazy, locked creation as podcastSpeedDao, for the specialPlaySpeed table.
    if (specialPlaySpeedDao != null) {
      return specialPlaySpeedDao;
    } else {
      synchronized(this) {
        if(specialPlaySpeedDao == null) {
          specialPlaySpeedDao = new SpecialPlaySpeedDao_Impl(this);
        }
        return specialPlaySpeedDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares. Both lists are
    // empty, so no type converter needs to be supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PodcastSpeedDao.class, PodPlaySpeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeedSettingDao.class, SpecialPlaySpeedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
