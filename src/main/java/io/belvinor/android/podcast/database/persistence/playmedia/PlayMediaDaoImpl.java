/*
 * Implements playMedia storage on top of a RoomDatabase. insert writes a PlayMedia2 through a
 * reusable INSERT OR REPLACE adapter, remove and clear run shared prepared DELETE statements, and
 * findByKey reads back at most one row. The expiry Date is stored as the string DateJsonConverter
 * produces and is parsed back by the same converter, so both directions must agree on the format.
 * Each write runs in its own transaction and first checks that the thread is not in a suspending
 * transaction.
 */
package io.belvinor.android.podcast.database.persistence.playmedia;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.belvinor.android.podcast.database.config.converter.DateJsonConverter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class PlayMediaDaoImpl implements PlayMediaDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO, so the insert statement is compiled once and then reused across calls.
   */
  private final EntityInsertionAdapter<PlayMedia2> __insertionAdapterOfPlayMedia;

  /**
   * Shared statements are lent out by acquire(), and each caller must hand them back with
   * release() so that later calls can reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final DateJsonConverter __dateJsonConverter = new DateJsonConverter();

  public PlayMediaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayMedia = new EntityInsertionAdapter<PlayMedia2>(__db) {
      @Override
      public String createQuery() {
        // Because key is the primary key, inserting a record whose key already exists replaces the
        // old row. Its url and expiry are overwritten rather than duplicated.
        return "INSERT OR REPLACE INTO `playMedia` (`key`,`url`,`expiredDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayMedia2 value) {
        // A null key or url binds NULL. The NOT NULL columns have no default, so the statement
        // fails with a constraint error.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        final String _tmp;
        // The converter turns the Date into its stored string. A null result stores NULL, which
        // the nullable expiredDate column accepts.
        _tmp = __dateJsonConverter.toJson(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the key exactly. A key with no row deletes nothing and raises no error.
        final String _query = "DELETE FROM playMedia WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playMedia";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PlayMedia2 record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // endTransaction() runs in finally whether or not the insert throws. setTransactionSuccessful()
    // is reached only when it succeeds.
    try {
      __insertionAdapterOfPlayMedia.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final String key) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before binding and always handed back through release() in finally,
    // even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    // In SQL, = NULL is never true, so a null key removes no rows.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row, but unlike clearAllTables it neither checkpoints nor vacuums the file.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public PlayMedia2 findByKey(final String key) {
    final String _sql = "SELECT * FROM playMedia WHERE `key` = ?";
    // Borrowed from Room's shared query pool with one argument slot; release() in finally returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false, so the live cursor comes back and must be closed below.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfExpiredDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expiredDate");
      final PlayMedia2 _result;
      // Only the first row is read; because key is the primary key, at most one row can match. No
      // match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExpiredDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExpiredDate);
        }
        final Date _tmpExpiredDate;
        // A NULL column reaches the converter as null, and the converter's result becomes the
        // record's date.
        _tmpExpiredDate = __dateJsonConverter.fromJson(_tmp);
        _result = new PlayMedia2(_tmpKey,_tmpUrl,_tmpExpiredDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
