package io.belvinor.android.podcast.database.persistence.player;

import androidx.room.f0;
import androidx.room.p0;
import androidx.room.z;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with two tables, podPlaySpeed and specialPlaySpeed, each holding one REAL speed
 * per text key.
 */
public final class PlayerDatabase_Impl extends PlayerDatabase {
  /**
   * Volatile so the double-checked lazy getters below can publish the DAO without reading a
   * half-built object.
   */
  private volatile PodcastSpeedDao podPlaySpeedDao;

  private volatile SpeedSettingDao specialPlaySpeedDao;

  @Override
  protected d.g.a.c_2 f(z config) {
    final p0 _openCallback = new p0(config, new p0.a(1) {
      @Override
      public void a(d.g.a.b_2 _db) {
        // IF NOT EXISTS lets the statements run against a database that already has the tables.
        // The primary keys allow one row per pid and one per key.
        _db.q("CREATE TABLE IF NOT EXISTS `podPlaySpeed` (`pid` TEXT NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`pid`))");
        _db.q("CREATE TABLE IF NOT EXISTS `specialPlaySpeed` (`key` TEXT NOT NULL, `speed` REAL NOT NULL, PRIMARY KEY(`key`))");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must match the first hash argument passed to p0 below. INSERT OR REPLACE with
        // a fixed id keeps exactly one row.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12d073a80eea308fbc1a7b07e793a79a')");
      }

      @Override
      public void b(d.g.a.b_2 _db) {
        // Drops both tables and then runs every entry in h. When h is null the loop is skipped.
        _db.q("DROP TABLE IF EXISTS `podPlaySpeed`");
        _db.q("DROP TABLE IF EXISTS `specialPlaySpeed`");
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.g.a.b_2 _db) {
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.g.a.b_2 _db) {
        // a_4 is assigned first, so it is already set when p and the h entries run.
        a_4 = _db;
        p(_db);
        if (h != null) {
          final int _size = h.size();
          for (int _i = 0; _i < _size; _i++) {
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

      // Compares the expected shape of each table with what the open database holds. podPlaySpeed
      // is checked first, and only the first mismatch is returned, with both the expected and the
      // found shape in the message.
      @Override
      protected p0.b_2 g(d.g.a.b_2 _db) {
        final HashMap<String, androidx.room.w0.f_2.a> _columnsPodPlaySpeed = new HashMap<String, androidx.room.w0.f_2.a>(2);
        // These column entries must agree with the CREATE TABLE statements above, or the equals
        // check fails when the database is opened.
        _columnsPodPlaySpeed.put("pid", new androidx.room.w0.f_2.a("pid", "TEXT", true, 1, null, 1));
        _columnsPodPlaySpeed.put("speed", new androidx.room.w0.f_2.a("speed", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysPodPlaySpeed = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesPodPlaySpeed = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoPodPlaySpeed = new androidx.room.w0.f_2("podPlaySpeed", _columnsPodPlaySpeed, _foreignKeysPodPlaySpeed, _indicesPodPlaySpeed);
        final androidx.room.w0.f_2 _existingPodPlaySpeed = androidx.room.w0.f_2.a(_db, "podPlaySpeed");
        if (!_infoPodPlaySpeed.equals(_existingPodPlaySpeed)) {
          return new p0.b_2(false, "podPlaySpeed(io.belvinor.android.podcast.database.persistence.player.PodPlaySpeed).\n"
                  + " Expected:\n" + _infoPodPlaySpeed + "\n"
                  + " Found:\n" + _existingPodPlaySpeed);
        }
        final HashMap<String, androidx.room.w0.f_2.a> _columnsSpecialPlaySpeed = new HashMap<String, androidx.room.w0.f_2.a>(2);
        _columnsSpecialPlaySpeed.put("key", new androidx.room.w0.f_2.a("key", "TEXT", true, 1, null, 1));
        _columnsSpecialPlaySpeed.put("speed", new androidx.room.w0.f_2.a("speed", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysSpecialPlaySpeed = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesSpecialPlaySpeed = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoSpecialPlaySpeed = new androidx.room.w0.f_2("specialPlaySpeed", _columnsSpecialPlaySpeed, _foreignKeysSpecialPlaySpeed, _indicesSpecialPlaySpeed);
        final androidx.room.w0.f_2 _existingSpecialPlaySpeed = androidx.room.w0.f_2.a(_db, "specialPlaySpeed");
        if (!_infoSpecialPlaySpeed.equals(_existingSpecialPlaySpeed)) {
          return new p0.b_2(false, "specialPlaySpeed(io.belvinor.android.podcast.database.persistence.player.SpecialPlaySpeed).\n"
                  + " Expected:\n" + _infoSpecialPlaySpeed + "\n"
                  + " Found:\n" + _existingSpecialPlaySpeed);
        }
        return new p0.b_2(true, null);
      }
    }, "12d073a80eea308fbc1a7b07e793a79a", "965d451ae13b40a158e3d530951e065c");
    final d.g.a.c_2.b_2 _sqliteConfig = d.g.a.c_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final d.g.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected f0 e() {
    // No shadow tables and no views; only the two tables are named.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f0(this, _shadowTablesMap, _viewTables, "podPlaySpeed","specialPlaySpeed");
  }

  /**
   * Double-checked locking creates at most one DAO per database instance. The synchronized block
   * re-checks for null in case another thread won the race.
   */
  @Override
  public PodcastSpeedDao getPodcastSpeedDao() {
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
  public SpeedSettingDao getSpeedSettingDao() {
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

  /**
   * Both DAOs report empty converter lists.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PodcastSpeedDao.class, PodPlaySpeedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeedSettingDao.class, SpecialPlaySpeedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
