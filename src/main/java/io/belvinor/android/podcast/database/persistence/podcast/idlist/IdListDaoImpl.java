/*
 * Stores and loads IdList records, each an id plus a list of strings, in the SQLite table idList
 * through Room. save writes one record with INSERT OR REPLACE inside a transaction, and
 * getPlaylist reads one back by id. The list is stored as a single string column, written and
 * parsed by the same StringListConverter field.
 */
package io.belvinor.android.podcast.database.persistence.podcast.idlist;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.belvinor.android.podcast.database.config.converter.StringListConverter;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class IdListDaoImpl implements PlaylistDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IdList> __insertionAdapterOfIdList;

  private final StringListConverter __stringListConverter = new StringListConverter();

  public IdListDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdList = new EntityInsertionAdapter<IdList>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes save overwrite a row that conflicts on a unique constraint instead of
        // failing.
        return "INSERT OR REPLACE INTO `idList` (`id`,`list`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final IdList value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // The whole list becomes one string in column list; NULL is stored only when the converter
        // returns null.
        final String _tmp = __stringListConverter.toJson(value.getList());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final IdList playlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdList.insert(playlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public IdList getPlaylist(final String id) {
    final String _sql = "SELECT * FROM idList WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never matches in SQL, so getPlaylist then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final IdList _result;
      // Only the first matching row is read; an empty result gives null.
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
        // fromJson receives null when the column is NULL; what it returns then is up to the
        // converter.
        final List<String> _tmpList_1 = __stringListConverter.fromJson(_tmpList);
        _result = new IdList(_tmpId,_tmpList_1);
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
