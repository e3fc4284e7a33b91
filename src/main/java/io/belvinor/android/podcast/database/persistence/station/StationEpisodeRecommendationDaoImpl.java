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
 * Room implementation of EpisodeRecommendationDao over the `stationEpisodeRecommendation` table that StationDatabase_Impl creates, in the
 * form Room 2.3 generates.
 */
public final class StationEpisodeRecommendationDaoImpl implements EpisodeRecommendationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EpisodeRecommendation> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StationEpisodeRecommendationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<EpisodeRecommendation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stationEpisodeRecommendation` (`eid`,`recommendation`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeRecommendation value) {
        if (value.getEid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEid());
        }
        if (value.getRecommendation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecommendation());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM stationEpisodeRecommendation";
      }
    };
  }

  @Override
  public void insert(final EpisodeRecommendation recommendation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapter.insert(recommendation);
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
  public EpisodeRecommendation find(final String eid) {
    final String _sql = "SELECT * FROM stationEpisodeRecommendation WHERE eid = ?";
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
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation");
      final EpisodeRecommendation _result;
      if (_cursor.moveToFirst()) {
          final String _tmpEid;
          if (_cursor.isNull(_cursorIndexOfEid)) {
            _tmpEid = null;
          } else {
            _tmpEid = _cursor.getString(_cursorIndexOfEid);
          }
          final String _tmpRecommendation;
          if (_cursor.isNull(_cursorIndexOfRecommendation)) {
            _tmpRecommendation = null;
          } else {
            _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
          }
        _result = new EpisodeRecommendation(_tmpEid,_tmpRecommendation);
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
