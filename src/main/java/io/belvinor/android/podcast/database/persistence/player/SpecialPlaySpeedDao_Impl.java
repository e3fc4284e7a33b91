/*
 * Stores and looks up speed settings in the specialPlaySpeed table, keyed by a text key, through
 * insert and findByKey. It follows the same transaction and release pattern as the per-pid speed
 * DAO but offers no delete or list query.
 */
package io.belvinor.android.podcast.database.persistence.player;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

public final class SpecialPlaySpeedDao_Impl implements SpeedSettingDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<SpeedSetting> insertionAdapter;

  public SpecialPlaySpeedDao_Impl(RoomDatabase __db) {
    database = __db;
    // Same upsert behaviour: a second insert with an existing key replaces that row's speed rather
    // than adding a row.
    insertionAdapter = new EntityInsertionAdapter<SpeedSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `specialPlaySpeed` (`key`,`speed`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, SpeedSetting value) {
        // A null key binds SQL NULL, which the NOT NULL key column rejects.
        if (value.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey());
        }
        statement.bindDouble(2, value.getSpeed());
      }
    };
  }

  @Override
  public void insert(SpeedSetting specialPlaySpeed) {
    database.assertNotSuspendingTransaction();
    // endTransaction in the finally block runs even when the insert throws.
    // setTransactionSuccessful is reached only on success.
    database.beginTransaction();
    try {
      insertionAdapter.insert(specialPlaySpeed);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the single row whose key matches, or null when none does. A null key never matches,
   * since key = NULL is not true in SQL. The cursor is closed and the query released in the
   * finally block even when reading fails.
   */
  @Override
  public SpeedSetting findByKey(String key) {
    final String _sql = "SELECT * FROM specialPlaySpeed where `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final SpeedSetting _result;
      if (_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _result = new SpeedSetting(_tmpKey,_tmpSpeed);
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
   * Returns an empty list, because this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
