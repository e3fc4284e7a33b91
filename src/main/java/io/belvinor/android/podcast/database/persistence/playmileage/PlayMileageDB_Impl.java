package io.belvinor.android.podcast.database.persistence.playmileage;

import androidx.room.f0;
import androidx.room.p0;
import androidx.room.z;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding only the playMileage table. It has the same lazy single-DAO pattern and open
 * callback structure as the playMedia database.
 */
public final class PlayMileageDB_Impl extends PlayMileageDB {
  private volatile PlayMileageDao _playMileageDao;

  @Override
  public PlayMileageDao getPlayMileageDao() {
    // Volatile read plus a re-check under the lock ensures concurrent callers get one shared DAO.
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
  protected f0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f0(this, _shadowTablesMap, _viewTables, "playMileage");
  }

  @Override
  protected d.g.a.c_2 f(z configuration) {
    final p0 _openCallback = new p0(configuration, new p0.a(3) {
      @Override
      public void a(d.g.a.b_2 _db) {
        // id is AUTOINCREMENT, so SQLite hands out strictly increasing ids and never reuses one
        // from a deleted row. isTrial is the only nullable column. Millisecond times are stored as
        // INTEGER.
        _db.q("CREATE TABLE IF NOT EXISTS `playMileage` (`eid` TEXT NOT NULL, `pid` TEXT NOT NULL, `trackStartMillis` INTEGER NOT NULL, `trackEndMillis` INTEGER NOT NULL, `isTrial` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must match the first hash string passed to p0 below; both are the same literal. The
        // fixed id 42 with INSERT OR REPLACE keeps a single identity row.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c7a3cd39c88c0613d9181a64c7662a85')");
      }

      @Override
      public void b(d.g.a.b_2 _db) {
        // Every mileage row is discarded before the callbacks in h run.
        _db.q("DROP TABLE IF EXISTS `playMileage`");
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.g.a.b_2 _db) {
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.g.a.b_2 _db) {
        a_4 = _db;
        p(_db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).c(_db);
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
        // Six entries mirroring the CREATE statement: name, type, NOT NULL flag and primary-key
        // position. Only id has position 1, and only isTrial is nullable. Changing one side
        // without the other fails the check.
        final HashMap<String, androidx.room.w0.f_2.a> _columnsPlayMileage = new HashMap<String, androidx.room.w0.f_2.a>(6);
        _columnsPlayMileage.put("eid", new androidx.room.w0.f_2.a("eid", "TEXT", true, 0, null, 1));
        _columnsPlayMileage.put("pid", new androidx.room.w0.f_2.a("pid", "TEXT", true, 0, null, 1));
        _columnsPlayMileage.put("trackStartMillis", new androidx.room.w0.f_2.a("trackStartMillis", "INTEGER", true, 0, null, 1));
        _columnsPlayMileage.put("trackEndMillis", new androidx.room.w0.f_2.a("trackEndMillis", "INTEGER", true, 0, null, 1));
        _columnsPlayMileage.put("isTrial", new androidx.room.w0.f_2.a("isTrial", "INTEGER", false, 0, null, 1));
        _columnsPlayMileage.put("id", new androidx.room.w0.f_2.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysPlayMileage = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesPlayMileage = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoPlayMileage = new androidx.room.w0.f_2("playMileage", _columnsPlayMileage, _foreignKeysPlayMileage, _indicesPlayMileage);
        final androidx.room.w0.f_2 _existingPlayMileage = androidx.room.w0.f_2.a(_db, "playMileage");
        // Mismatch returns false with expected and found table descriptions for diagnosis.
        if (! _infoPlayMileage.equals(_existingPlayMileage)) {
          return new p0.b_2(false, "playMileage(io.belvinor.android.podcast.database.persistence.playmileage.PlayMileage).\n"
                  + " Expected:\n" + _infoPlayMileage + "\n"
                  + " Found:\n" + _existingPlayMileage);
        }
        return new p0.b_2(true, null);
      }
    }, "c7a3cd39c88c0613d9181a64c7662a85", "b9783a1fa7b804cc03ad689f89aa55d4");
    final d.g.a.c_2.b_2 _sqliteConfig = d.g.a.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final d.g.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayMileageDao.class, PlayMileageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
