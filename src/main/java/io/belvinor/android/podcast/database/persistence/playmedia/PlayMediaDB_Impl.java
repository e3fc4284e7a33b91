package io.belvinor.android.podcast.database.persistence.playmedia;

import androidx.room.f0;
import androidx.room.p0;
import androidx.room.z;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding only the playMedia table. Its DAO is created on first request and then shared
 * for the life of this instance.
 */
public final class PlayMediaDB_Impl extends PlayMediaDB {
  private volatile PlayMediaDao _playMediaDao;

  @Override
  public PlayMediaDao getPlayMediaDao() {
    // Double-checked locking. The volatile field lets this unlocked read see a fully built DAO.
    // The second check inside the lock stops two racing threads from each building one.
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
  protected f0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f0(this, _shadowTablesMap, _viewTables, "playMedia");
  }

  @Override
  protected d.g.a.c_2 f(z configuration) {
    final p0 _openCallback = new p0(configuration, new p0.a(1) {
      @Override
      public void a(d.g.a.b_2 _db) {
        // key is the primary key. expiredDate is the only column that may be NULL.
        _db.q("CREATE TABLE IF NOT EXISTS `playMedia` (`key` TEXT NOT NULL, `url` TEXT NOT NULL, `expiredDate` TEXT, PRIMARY KEY(`key`))");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed to p0 below, as both are the same literal.
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77c023798c09e5dac6e1a3c57f2a6a9e')");
      }

      @Override
      public void b(d.g.a.b_2 _db) {
        // All stored rows are lost here before each callback in h is invoked, in list order.
        _db.q("DROP TABLE IF EXISTS `playMedia`");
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
        // Must mirror the CREATE statement above exactly: name, type, NOT NULL flag and
        // primary-key position (1 for key, 0 otherwise). Any drift makes the comparison below
        // fail.
        final HashMap<String, androidx.room.w0.f_2.a> _columnsPlayMedia = new HashMap<String, androidx.room.w0.f_2.a>(3);
        _columnsPlayMedia.put("key", new androidx.room.w0.f_2.a("key", "TEXT", true, 1, null, 1));
        _columnsPlayMedia.put("url", new androidx.room.w0.f_2.a("url", "TEXT", true, 0, null, 1));
        _columnsPlayMedia.put("expiredDate", new androidx.room.w0.f_2.a("expiredDate", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.w0.f_2.b_2> _foreignKeysPlayMedia = new HashSet<androidx.room.w0.f_2.b_2>(0);
        final HashSet<androidx.room.w0.f_2.d_2> _indicesPlayMedia = new HashSet<androidx.room.w0.f_2.d_2>(0);
        final androidx.room.w0.f_2 _infoPlayMedia = new androidx.room.w0.f_2("playMedia", _columnsPlayMedia, _foreignKeysPlayMedia, _indicesPlayMedia);
        final androidx.room.w0.f_2 _existingPlayMedia = androidx.room.w0.f_2.a(_db, "playMedia");
        // A mismatch is reported as a false result carrying both descriptions, not thrown here.
        if (! _infoPlayMedia.equals(_existingPlayMedia)) {
          return new p0.b_2(false, "playMedia(io.belvinor.android.podcast.database.persistence.playmedia.PlayMediaData).\n"
                  + " Expected:\n" + _infoPlayMedia + "\n"
                  + " Found:\n" + _existingPlayMedia);
        }
        return new p0.b_2(true, null);
      }
    }, "77c023798c09e5dac6e1a3c57f2a6a9e", "ed42f52649c4ba499da98fb29fdc6452");
    final d.g.a.c_2.b_2 _sqliteConfig = d.g.a.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final d.g.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlayMediaDao.class, PlayMediaDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
