/*
 * Reads and writes the podPlaySpeed table, keyed by pid with a float speed. Writes go through a
 * reusable insert adapter or a shared delete statement inside a transaction. Reads bind their
 * arguments, run through DBUtil.query and map each row into a PodcastSpeed. Each statement and
 * cursor taken is released in a finally block.
 */
package io.belvinor.android.podcast.database.persistence.player;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PodPlaySpeedDao_Impl implements PodcastSpeedDao {
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE makes insert an upsert: storing pid "a" with speed 1.0 and then 1.5 leaves
   * one row with 1.5.
   */
  private final EntityInsertionAdapter<PodcastSpeed> insertionAdapter;

  /**
   * One compiled delete statement, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public PodPlaySpeedDao_Impl(RoomDatabase __db) {
    database = __db;
    insertionAdapter = new EntityInsertionAdapter<PodcastSpeed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `podPlaySpeed` (`pid`,`speed`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PodcastSpeed value) {
        if (value.getPid() == null) {
          // A null pid is bound as SQL NULL, which the table's NOT NULL primary key rejects, so
          // the insert fails.
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPid());
        }
        // The float speed widens to double for binding, and getFloat narrows it back on read, so a
        // value such as 1.25 round-trips unchanged.
        statement.bindDouble(2, value.getSpeed());
      }
    };
    deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from podPlaySpeed where pid = ?";
      }
    };
  }

  @Override
  public void insert(PodcastSpeed podPlaySpeed) {
    // endTransaction in the finally block runs even when the insert throws.
    // setTransactionSuccessful is reached only on success.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(podPlaySpeed);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByPid(String pid) {
    database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens. It is handed back in the finally block,
    // after endTransaction, even if execution throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    if (pid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pid);
    }
    database.beginTransaction();
    try {
      // Deleting a pid that has no row changes nothing and does not throw.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public List<PodcastSpeed> getAll() {
    final String _sql = "SELECT `podPlaySpeed`.`pid` AS `pid`, `podPlaySpeed`.`speed` AS `speed` from podPlaySpeed";
    // The query has no placeholders, so zero bind arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      // Sized from the row count. An empty table gives an empty list, never null. With no ORDER
      // BY, row order is whatever SQLite returns.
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
      // The cursor is closed and release is called on the statement even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Because pid is the primary key, at most one row matches, so only the first row is read and
   * null is returned when none matches. A null pid binds NULL, and pid = NULL is never true in
   * SQL, so the result is then null.
   */
  @Override
  public PodcastSpeed findByPid(String pid) {
    final String _sql = "SELECT * from podPlaySpeed where pid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (pid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pid);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfPid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final PodcastSpeed _result;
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
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters, so it returns an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
