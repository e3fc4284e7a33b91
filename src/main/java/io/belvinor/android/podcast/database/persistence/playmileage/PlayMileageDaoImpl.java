package io.belvinor.android.podcast.database.persistence.playmileage;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.t0;

import d.g.a.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO over playMileage. isTrial is stored as 1, 0 or NULL, and ids come from SQLite when a record
 * carries 0.
 */
public final class PlayMileageDaoImpl implements PlayMileageDao {
  private final n0 __db;

  private final b0<PlayMileage> __insertionAdapterOfPlayMileage;

  private final t0 __preparedStmtOfClear;

  public PlayMileageDaoImpl(n0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayMileage = new b0<PlayMileage>(__db) {
      @Override
      public String d() {
        // An id of 0 becomes NULL so that SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `playMileage` (`eid`,`pid`,`trackStartMillis`,`trackEndMillis`,`isTrial`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void g(f_2 stmt, PlayMileage value) {
        if (value.getEid() == null) {
          stmt.w0(1);
        } else {
          stmt.r(1, value.getEid());
        }
        if (value.getPid() == null) {
          stmt.w0(2);
        } else {
          stmt.r(2, value.getPid());
        }
        stmt.U(3, value.getTrackStartMillis());
        stmt.U(4, value.getTrackEndMillis());
        // Three states: null is stored as NULL, true as 1, false as 0.
        final Integer _tmp;
        if (value.isTrial() == null) {
          _tmp = null;
        } else {
          _tmp = value.isTrial() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.w0(5);
        } else {
          stmt.U(5, _tmp);
        }
        // With nullif, id 0 inserts a new row. Any other id, say 5, replaces the existing row 5
        // through INSERT OR REPLACE.
        stmt.U(6, value.getId());
      }
    };
    this.__preparedStmtOfClear = new t0(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM playMileage";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PlayMileage record) {
    __db.b();
    __db.c();
    // g() always runs in finally. y() is skipped if the insert throws.
    try {
      __insertionAdapterOfPlayMileage.h(record);
      __db.y();
    } finally {
      __db.g();
    }
  }

  /**
   * Deleting all rows does not reset the AUTOINCREMENT counter, so ids keep rising after a clear.
   */
  @Override
  public void clear() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.y();
      __db.y();
    } finally {
      __db.g();
      __preparedStmtOfClear.f(_stmt);
    }
  }

  @Override
  public List<PlayMileage> getAll() {
    // Columns are aliased to their plain names so the name lookups below find each one.
    final String _sql = "SELECT `playMileage`.`eid` AS `eid`, `playMileage`.`pid` AS `pid`, `playMileage`.`trackStartMillis` AS `trackStartMillis`, `playMileage`.`trackEndMillis` AS `trackEndMillis`, `playMileage`.`isTrial` AS `isTrial`, `playMileage`.`id` AS `id` FROM playMileage";
    final q0 _statement = q0.l(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.w0.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = androidx.room.w0.b_2.e(_cursor, "eid");
      final int _cursorIndexOfPid = androidx.room.w0.b_2.e(_cursor, "pid");
      final int _cursorIndexOfTrackStartMillis = androidx.room.w0.b_2.e(_cursor, "trackStartMillis");
      final int _cursorIndexOfTrackEndMillis = androidx.room.w0.b_2.e(_cursor, "trackEndMillis");
      final int _cursorIndexOfIsTrial = androidx.room.w0.b_2.e(_cursor, "isTrial");
      final int _cursorIndexOfId = androidx.room.w0.b_2.e(_cursor, "id");
      // Sized from the row count. An empty table yields an empty list, never null.
      final List<PlayMileage> _result = new ArrayList<PlayMileage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayMileage _item;
        final String _tmpEid;
        if (_cursor.isNull(_cursorIndexOfEid)) {
          _tmpEid = null;
        } else {
          _tmpEid = _cursor.getString(_cursorIndexOfEid);
        }
        final String _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getString(_cursorIndexOfPid);
        }
        final long _tmpTrackStartMillis;
        // These columns are NOT NULL, so they are read without a null check.
        _tmpTrackStartMillis = _cursor.getLong(_cursorIndexOfTrackStartMillis);
        final long _tmpTrackEndMillis;
        _tmpTrackEndMillis = _cursor.getLong(_cursorIndexOfTrackEndMillis);
        final Boolean _tmpIsTrial;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsTrial)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsTrial);
        }
        if (_tmp == null) {
          _tmpIsTrial = null;
        } else {
          // Any nonzero stored value reads back as true, and NULL stays null.
          _tmpIsTrial = _tmp != 0;
        }
        _item = new PlayMileage(_tmpEid,_tmpPid,_tmpTrackStartMillis,_tmpTrackEndMillis,_tmpIsTrial);
        // id is not a constructor argument, so it is set after construction, keeping the row's id
        // for later replace.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.v();
    }
  }
}
