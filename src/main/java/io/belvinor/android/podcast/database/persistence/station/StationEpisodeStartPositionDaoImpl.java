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
 * Room implementation of EpisodeStartPositionDao over the `stationEpisodeStartPosition` table that StationDatabase_Impl creates, in the
 * form Room 2.3 generates.
 */
public final class StationEpisodeStartPositionDaoImpl implements EpisodeStartPositionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EpisodeStartPosition> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StationEpisodeStartPositionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<EpisodeStartPosition>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stationEpisodeStartPosition` (`eid`,`startPosition`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeStartPosition value) {
        if (value.getEid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEid());
        }
        stmt.bindLong(2, value.getStartPosition());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM stationEpisodeStartPosition";
      }
    };
  }

  @Override
  public void insert(final EpisodeStartPosition position) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(position);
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
  public EpisodeStartPosition find(final String eid) {
    final String _sql = "SELECT * FROM stationEpisodeStartPosition WHERE eid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (eid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, eid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEid = CursorUtil.getColumnIndexOrThrow(_cursor, "eid");
      final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "startPosition");
      final EpisodeStartPosition _result;
      if (_cursor.moveToFirst()) {
          final String _tmpEid;
          if (_cursor.isNull(_cursorIndexOfEid)) {
            _tmpEid = null;
          } else {
            _tmpEid = _cursor.getString(_cursorIndexOfEid);
          }
          final int _tmpStartPosition;
          _tmpStartPosition = _cursor.getInt(_cursorIndexOfStartPosition);
        _result = new EpisodeStartPosition(_tmpEid,_tmpStartPosition);
      } else {
        _result = null;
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
