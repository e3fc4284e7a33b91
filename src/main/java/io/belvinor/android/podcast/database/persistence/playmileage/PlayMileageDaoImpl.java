/*
 * Implements playMileage storage. insert writes one PlayMileage row, clear empties the table, and
 * getAll returns every row as a list. The row id passes through the entity's getPlayedMillis and
 * setPlayedMillis accessors: insert binds it from getPlayedMillis, and getAll writes it back with
 * setPlayedMillis. isTrial is a nullable Boolean stored as a nullable 0 or 1 integer.
 */
package io.belvinor.android.podcast.database.persistence.playmileage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayMileageDaoImpl implements PlayMileageDao {
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO and reused on each insert.
   */
  private final EntityInsertionAdapter<PlayMileage> __insertionAdapterOfPlayMileage;

  /**
   * Handed out by acquire() and returned by release(), so one compiled DELETE serves every clear()
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PlayMileageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayMileage = new EntityInsertionAdapter<PlayMileage>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so that SQLite assigns a new row id.
        return "INSERT OR REPLACE INTO `playMileage` (`eid`,`pid`,`trackStartMillis`,`trackEndMillis`,`isTrial`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayMileage value) {
        // A null eid or pid binds NULL, which the NOT NULL columns reject at execution.
        if (value.getEid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEid());
        }
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPid());
        }
        // Start and end are primitives bound as given; nothing here checks that end follows start.
        stmt.bindLong(3, value.getTrackStartMillis());
        stmt.bindLong(4, value.getTrackEndMillis());
        // Boolean to integer: true becomes 1, false becomes 0, and null stays NULL.
        final Integer _tmp;
        if (value.isTrial() == null) {
          _tmp = null;
        } else {
          _tmp = value.isTrial() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The id slot is filled from getPlayedMillis. A value of 0 becomes NULL through nullif,
        // and SQLite assigns the next id. A value of 7 writes id 7 and, because of OR REPLACE,
        // overwrites any existing row 7.
        stmt.bindLong(6, value.getPlayedMillis());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // endTransaction() always runs in finally. setTransactionSuccessful() is skipped if the insert
    // throws.
    try {
      __insertionAdapterOfPlayMileage.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Clearing does not reset AUTOINCREMENT, so ids used before the clear are not handed out
      // again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<PlayMileage> getAll() {
    // Each column is aliased to its own name, so the index lookups below find it by name.
    final String _sql = "SELECT `playMileage`.`eid` AS `eid`, `playMileage`.`pid` AS `pid`, `playMileage`.`trackStartMillis` AS `trackStartMillis`, `playMileage`.`trackEndMillis` AS `trackEndMillis`, `playMileage`.`isTrial` AS `isTrial`, `playMileage`.`id` AS `id` FROM playMileage";
    // Zero argument slots, because the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfTrackStartMillis = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackStartMillis");
      final int _cursorIndexOfTrackEndMillis = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trackEndMillis");
      final int _cursorIndexOfIsTrial = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Pre-sized from the cursor's row count. An empty table yields an empty list, never null.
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
        // The NOT NULL integer columns are read straight into primitives without a null check.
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
          // Any nonzero stored value reads back as true, for example 2 gives true, while NULL
          // gives null.
          _tmpIsTrial = _tmp != 0;
        }
        _item = new PlayMileage(_tmpEid,_tmpPid,_tmpTrackStartMillis,_tmpTrackEndMillis,_tmpIsTrial);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The constructor takes no id, so the id column is set afterwards through setPlayedMillis.
        _item.setPlayedMillis(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
