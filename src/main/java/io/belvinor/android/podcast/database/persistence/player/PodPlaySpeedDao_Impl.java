package io.belvinor.android.podcast.database.persistence.player;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.t0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PodPlaySpeedDao_Impl implements PodcastSpeedDao {
  private final n0 database;

  private final b0<PodcastSpeed> insertionAdapter;

  private final t0 deleteAdapter;

  public PodPlaySpeedDao_Impl(n0 __db) {
    database = __db;
    // INSERT OR REPLACE overwrites the speed of an existing pid instead of failing on the primary
    // key.
    insertionAdapter = new b0<PodcastSpeed>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `podPlaySpeed` (`pid`,`speed`) VALUES (?,?)";
      }

      @Override
      public void g(d.g.a.f_2 statement, PodcastSpeed value) {
        // A null pid binds SQL NULL, which the NOT NULL pid column rejects.
        if (value.getPid() == null) {
          statement.w0(1);
        } else {
          statement.r(1, value.getPid());
        }
        statement.F(2, value.getSpeed());
      }
    };
    deleteAdapter = new t0(__db) {
      @Override
      public String d() {
        return "DELETE from podPlaySpeed where pid = ?";
      }
    };
  }

  @Override
  public void insert(PodcastSpeed podPlaySpeed) {
    // g in the finally block runs even when the insert throws. y is reached only on success.
    database.b();
    database.c();
    try {
      insertionAdapter.h(podPlaySpeed);
      database.y();
    } finally {
      database.g();
    }
  }

  @Override
  public void deleteByPid(String pid) {
    database.b();
    // The statement is taken before the transaction opens. It is handed back in the finally block,
    // after g, even if execution throws.
    final d.g.a.f_2 _stmt = deleteAdapter.a();
    // A null pid binds NULL, and `pid = NULL` matches no row, so nothing is deleted.
    if (pid == null) {
      _stmt.w0(1);
    } else {
      _stmt.r(1, pid);
    }
    database.c();
    try {
      _stmt.y();
      database.y();
    } finally {
      database.g();
      deleteAdapter.f(_stmt);
    }
  }

  @Override
  public List<PodcastSpeed> getAll() {
    // An empty table yields an empty list, never null.
    final String _sql = "SELECT `podPlaySpeed`.`pid` AS `pid`, `podPlaySpeed`.`speed` AS `speed` from podPlaySpeed";
    final q0 _statement = q0.l(_sql, 0);
    database.b();
    final Cursor _cursor = androidx.room.w0.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfPid = androidx.room.w0.b_2.e(_cursor, "pid");
      final int _cursorIndexOfSpeed = androidx.room.w0.b_2.e(_cursor, "speed");
      final List<PodcastSpeed> _result = new ArrayList<PodcastSpeed>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PodcastSpeed _item;
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _item = new PodcastSpeed(_tmpPid,_tmpSpeed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and v is called on the statement even if reading a row throws.
      _cursor.close();
      _statement.v();
    }
  }

  @Override
  public PodcastSpeed findByPid(String pid) {
    final String _sql = "SELECT * from podPlaySpeed where pid = ?";
    final q0 _statement = q0.l(_sql, 1);
    if (pid == null) {
      _statement.w0(1);
    } else {
      _statement.r(1, pid);
    }
    database.b();
    final Cursor _cursor = androidx.room.w0.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfPid = androidx.room.w0.b_2.e(_cursor, "pid");
      final int _cursorIndexOfSpeed = androidx.room.w0.b_2.e(_cursor, "speed");
      final PodcastSpeed _result;
      // pid is the primary key, so at most one row can match. No match, including a null pid,
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _result = new PodcastSpeed(_tmpPid,_tmpSpeed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.v();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
