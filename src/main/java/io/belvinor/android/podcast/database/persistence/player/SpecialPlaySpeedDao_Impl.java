package io.belvinor.android.podcast.database.persistence.player;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.n0;
import androidx.room.q0;

import java.util.Collections;
import java.util.List;

public final class SpecialPlaySpeedDao_Impl implements SpeedSettingDao {
  private final n0 database;

  private final b0<SpeedSetting> insertionAdapter;

  public SpecialPlaySpeedDao_Impl(n0 __db) {
    database = __db;
    insertionAdapter = new b0<SpeedSetting>(__db) {
      @Override
      public String d() {
        // Same replace-on-conflict rule as podPlaySpeed, keyed by `key` instead of pid.
        return "INSERT OR REPLACE INTO `specialPlaySpeed` (`key`,`speed`) VALUES (?,?)";
      }

      @Override
      public void g(d.g.a.f_2 statement, SpeedSetting value) {
        if (value.getKey() == null) {
          statement.w0(1);
        } else {
          statement.r(1, value.getKey());
        }
        statement.F(2, value.getSpeed());
      }
    };
  }

  @Override
  public void insert(SpeedSetting specialPlaySpeed) {
    database.b();
    // g in the finally block runs even when the insert throws. y is reached only on success.
    database.c();
    try {
      insertionAdapter.h(specialPlaySpeed);
      database.y();
    } finally {
      database.g();
    }
  }

  @Override
  public SpeedSetting findByKey(String key) {
    // KEY is an SQLite keyword, so the column name is backquoted here as in the schema.
    final String _sql = "SELECT * FROM specialPlaySpeed where `key` = ?";
    final q0 _statement = q0.l(_sql, 1);
    if (key == null) {
      _statement.w0(1);
    } else {
      _statement.r(1, key);
    }
    database.b();
    final Cursor _cursor = androidx.room.w0.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfKey = androidx.room.w0.b_2.e(_cursor, "key");
      final int _cursorIndexOfSpeed = androidx.room.w0.b_2.e(_cursor, "speed");
      final SpeedSetting _result;
      // `key` is the primary key, so at most one row matches. A null key binds NULL, which matches
      // nothing, and the method returns null.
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
      _statement.v();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
