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
 * Room implementation of EidEntryDao over the `stationReadEid` table that StationDatabase_Impl creates, in the
 * form Room 2.3 generates.
 */
public final class StationReadEidDaoImpl implements EidEntryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EidEntry> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StationReadEidDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<EidEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stationReadEid` (`eid`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EidEntry value) {
        if (value.getEid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEid());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM stationReadEid";
      }
    };
  }

  @Override
  public void insert(final EidEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(entry);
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
  public List<EidEntry> getAll() {
    final String _sql = "SELECT * FROM stationReadEid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final List<EidEntry> _result = new ArrayList<EidEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
          final String _tmpEid;
          if (_cursor.isNull(_cursorIndexOfEid)) {
            _tmpEid = null;
          } else {
            _tmpEid = _cursor.getString(_cursorIndexOfEid);
          }
        _result.add(new EidEntry(_tmpEid));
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
