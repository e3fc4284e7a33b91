/*
 * Stores playback media records in a Room database with one playMedia table of rows holding a key,
 * a url and an optional expiredDate. createOpenHelper builds a RoomOpenHelper at schema version 1
 * whose delegate creates, drops, validates and opens that table. clearAllTables and the lazily
 * built DAO both reach the resulting helper through the base class. onOpen stores the live
 * connection and starts the invalidation tracker before any registered callback runs. Each
 * database instance builds one DAO and hands that same instance to every caller.
 */
package io.belvinor.android.podcast.database.persistence.playmedia;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlayMediaDB_Impl extends PlayMediaDB {
  /**
   * Volatile so that a DAO published by one thread inside the lock is fully visible to threads
   * that read it on the unlocked path.
   */
  private volatile PlayMediaDao _playMediaDao;

  @Override
  public PlayMediaDao playMediaDao() {
    // Double-checked locking keeps this cheap. Once the DAO exists, no lock is taken, and the
    // second null check inside the lock stops two threads that both saw null from building two
    // DAOs.
    if (_playMediaDao != null) {
      return _playMediaDao;
    } else {
      synchronized(this) {
        if(_playMediaDao == null) {
          _playMediaDao = new PlayMediaDaoImpl(this);
        }
        return _playMediaDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, because bulk deletion followed by VACUUM can
    // block for a long time.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `playMedia`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs only after the transaction has ended, so the deleted pages are written
      // back from the log into the main file. VACUUM is skipped while an outer transaction is
      // still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only playMedia is
    // watched for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playMedia");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number 1 is the schema version. The two strings after the delegate are the identity hash
    // and the legacy hash that RoomOpenHelper compares against an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // key is NOT NULL and is the primary key, so a second row with the same key conflicts. url
        // is required, and expiredDate may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playMedia` (`key` TEXT NOT NULL, `url` TEXT NOT NULL, `expiredDate` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed to RoomOpenHelper below, as both are the same literal.
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77c023798c09e5dac6e1a3c57f2a6a9e')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // All stored rows are lost here before each callback in mCallbacks is invoked, in list
        // order.
        _db.execSQL("DROP TABLE IF EXISTS `playMedia`");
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
        // mDatabase is set before the tracker is initialised and before the callbacks run, so
        // later work through the base class uses this connection.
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
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlayMedia = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // The Column arguments are name, type, notNull, primary-key position, default value and
        // creation origin. key holds position 1 of the primary key; 0 marks a column outside the
        // key.
        _columnsPlayMedia.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsPlayMedia.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsPlayMedia.put("expiredDate", new androidx.room.util.TableInfo.Column("expiredDate", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlayMedia = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPlayMedia = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPlayMedia = new androidx.room.util.TableInfo("playMedia", _columnsPlayMedia, _foreignKeysPlayMedia, _indicesPlayMedia);
        // Reads the real table layout from the file. Any difference in columns, types, nullability
        // or keys fails validation with both layouts in the message, and RoomOpenHelper then
        // refuses to open the database.
        final androidx.room.util.TableInfo _existingPlayMedia = androidx.room.util.TableInfo.read(_db, "playMedia");
        if (! _infoPlayMedia.equals(_existingPlayMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "playMedia(io.belvinor.android.podcast.database.persistence.playmedia.PlayMediaData).\n"
                  + " Expected:\n" + _infoPlayMedia + "\n"
                  + " Found:\n" + _existingPlayMedia);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "77c023798c09e5dac6e1a3c57f2a6a9e", "ed42f52649c4ba499da98fb29fdc6452");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory chooses the SQLite implementation. The callback attached above drives
    // create, migrate and open on that helper.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters supplied from outside, so its entry maps to an empty list.
    _typeConvertersMap.put(PlayMediaDao.class, PlayMediaDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
