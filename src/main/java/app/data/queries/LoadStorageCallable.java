/*
 * Loads the first row of the given query as a Storage built from its id, key, value and timestamp
 * columns, or null when the query returns no rows; later rows are ignored. The cursor is closed
 * and query.f() is called in finally on every path.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.concurrent.Callable;

import rocks.tommylee.apps.zen.repository.database.Storage;

public final class LoadStorageCallable implements Callable {
  public final r1.j0_2 query;

  public final StorageDaoImpl dao;

  public LoadStorageCallable(StorageDaoImpl dao, r1.j0_2 query) {
    this.dao = dao;
    this.query = query;
  }

  @Override()
  public Object call() {
    final Cursor _cursor = x1.c_2.b(this.dao.__db, this.query, false);
    try {
      final int _cursorIndexOfId = x1.b_2.b(_cursor, "id");
      final int _cursorIndexOfKey = x1.b_2.b(_cursor, "key");
      final int _cursorIndexOfValue = x1.b_2.b(_cursor, "value");
      final int _cursorIndexOfTimestamp = x1.b_2.b(_cursor, "timestamp");
      final Storage _result;
      // An empty cursor makes moveToFirst() return false, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // timestamp is read as a String, not a number, and like key and value a NULL column
        // becomes Java null; id is read with getInt without a null check.
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result = new Storage(_tmpId,_tmpKey,_tmpValue,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.f();
    }
  }
}
