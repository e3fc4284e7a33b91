package io.belvinor.android.podcast.database.persistence.podcast.idlist;

import android.database.Cursor;

import androidx.room.b0;
import androidx.room.n0;
import androidx.room.q0;
import androidx.room.w0.b_2;
import androidx.room.w0.c_2;

import d.g.a.f_2;

import io.belvinor.android.podcast.database.config.converter.StringListConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class IdListDaoImpl implements PlaylistDao {
  private final n0 __db;

  private final b0<IdList> __insertionAdapterOfIdList;

  private final StringListConverter __stringListConverter = new StringListConverter();

  public IdListDaoImpl(final n0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdList = new b0<IdList>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE: when a row conflicts on a key, the stored row is replaced. Saving an
        // existing id therefore overwrites its whole list and never merges it.
        return "INSERT OR REPLACE INTO `idList` (`id`,`list`) VALUES (?,?)";
      }

      @Override
      public void g(final f_2 statement, final IdList value) {
        if (value.getId() == null) {
          statement.w0(1);
        } else {
          statement.r(1, value.getId());
        }
        // The list is packed into a single string. getPlaylist unpacks it with the same converter,
        // so the two must keep the same format.
        final String _tmp = __stringListConverter.listToString(value.getList());
        if (_tmp == null) {
          statement.w0(2);
        } else {
          statement.r(2, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final IdList playlist) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfIdList.h(playlist);
      __db.y();
    } finally {
      __db.g();
    }
  }

  @Override
  public IdList getPlaylist(final String id) {
    final String _sql = "SELECT * FROM idList WHERE id = ?";
    final q0 _statement = q0.l(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.r(_argIndex, id);
    }
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfList = b_2.e(_cursor, "list");
      final IdList _result;
      // Only the first matching row is read. When no row matches, the method returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpList;
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmpList = null;
        } else {
          _tmpList = _cursor.getString(_cursorIndexOfList);
        }
        final List<String> _tmpList_1 = __stringListConverter.stringToList(_tmpList);
        _result = new IdList(_tmpId,_tmpList_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if reading a column throws, so the cursor is always closed.
      _cursor.close();
      _statement.v();
    }
  }
}
