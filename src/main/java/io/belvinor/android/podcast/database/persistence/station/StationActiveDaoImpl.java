package io.belvinor.android.podcast.database.persistence.station;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of StationFlagDao over the `stationActive` table that StationDatabase_Impl creates, in the
 * form Room 2.3 generates.
 */
public final class StationActiveDaoImpl implements StationFlagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StationFlag> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StationActiveDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<StationFlag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `stationActive` (`isActive`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationFlag value) {
        final int _tmp = value.getRead() ? 1 : 0;
        stmt.bindLong(1, _tmp);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM stationActive";
      }
    };
  }

  @Override
  public void insert(final StationFlag flag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(flag);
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<StationFlag> getAll() {
    final String _sql = "SELECT * FROM stationActive";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final List<StationFlag> _result = new ArrayList<StationFlag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
          final boolean _tmpIsActive;
          _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        _result.add(new StationFlag(_tmpIsActive));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
