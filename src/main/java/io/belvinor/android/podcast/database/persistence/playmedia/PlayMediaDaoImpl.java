package io.belvinor.android.podcast.database.persistence.playmedia;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.t0;

import d.g.a.f_2;

import io.belvinor.android.podcast.database.config.converter.DateJsonConverter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * DAO over playMedia. expiredDate passes through DateJsonConverter on both write and read.
 */
public final class PlayMediaDaoImpl implements PlayMediaDao {
  private final n0 __db;

  private final b0<PlayMediaData> __insertionAdapterOfPlayMedia;

  private final t0 __preparedStmtOfRemove;

  private final t0 __preparedStmtOfClear;

  private final DateJsonConverter __dateJsonConverter = new DateJsonConverter();

  public PlayMediaDaoImpl(n0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayMedia = new b0<PlayMediaData>(__db) {
      @Override
      public String d() {
        // A record whose key already exists overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `playMedia` (`key`,`url`,`expiredDate`) VALUES (?,?,?)";
      }

      @Override
      public void g(f_2 stmt, PlayMediaData value) {
        // A null key or url is bound as NULL, so the NOT NULL columns make the insert fail instead
        // of storing it.
        if (value.getKey() == null) {
          stmt.w0(1);
        } else {
          stmt.r(1, value.getKey());
        }
        if (value.getUrl() == null) {
          stmt.w0(2);
        } else {
          stmt.r(2, value.getUrl());
        }
        final String _tmp;
        _tmp = __dateJsonConverter.fromDate(value.getExpiredDate());
        // A null result from the converter leaves expiredDate NULL, which the schema allows.
        if (_tmp == null) {
          stmt.w0(3);
        } else {
          stmt.r(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfRemove = new t0(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM playMedia WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new t0(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM playMedia";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final PlayMediaData record) {
    __db.b();
    __db.c();
    // g() runs in finally whether or not the insert throws. y() is reached only when it succeeds.
    try {
      __insertionAdapterOfPlayMedia.h(record);
      __db.y();
    } finally {
      __db.g();
    }
  }

  @Override
  public void remove(final String key) {
    __db.b();
    // The statement is taken before binding and always handed back through f() in finally, even
    // when execution throws.
    final f_2 _stmt = __preparedStmtOfRemove.a();
    // A null key binds NULL. In SQL, `key = NULL` matches no row, so removing null deletes
    // nothing.
    if (key == null) {
      _stmt.w0(1);
    } else {
      _stmt.r(1, key);
    }
    __db.c();
    try {
      _stmt.y();
      __db.y();
    } finally {
      __db.g();
      __preparedStmtOfRemove.f(_stmt);
    }
  }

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
  public PlayMediaData findByKey(final String key) {
    final String _sql = "SELECT * FROM playMedia WHERE `key` = ?";
    final q0 _statement = q0.l(_sql, 1);
    int _argIndex = 1;
    // As in remove, a null key matches nothing and yields a null result.
    if (key == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.r(_argIndex, key);
    }
    __db.b();
    final Cursor _cursor = androidx.room.w0.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = androidx.room.w0.b_2.e(_cursor, "key");
      final int _cursorIndexOfUrl = androidx.room.w0.b_2.e(_cursor, "url");
      final int _cursorIndexOfExpiredDate = androidx.room.w0.b_2.e(_cursor, "expiredDate");
      final PlayMediaData _result;
      // Only the first row is read. key is the primary key, so there is at most one, and no match
      // returns null.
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
        // A NULL column reaches toDate as null.
        _tmpExpiredDate = __dateJsonConverter.toDate(_tmp);
        _result = new PlayMediaData(_tmpKey,_tmpUrl,_tmpExpiredDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor and statement even when mapping throws.
      _cursor.close();
      _statement.v();
    }
  }
}
