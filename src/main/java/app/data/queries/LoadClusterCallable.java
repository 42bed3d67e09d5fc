/*
 * Loads at most one Cluster: the cursor from x1.c_2.b for the given query is placed on its first
 * row, which is mapped column by column, and any later rows are ignored. When the query returns no
 * rows the result is null, so callers must handle a missing cluster. The cursor is closed and
 * query.f() is called in finally on every path, including exceptions thrown while mapping.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class LoadClusterCallable implements Callable {
  public final r1.j0_2 query;

  public final ClusterDaoImpl dao;

  public LoadClusterCallable(ClusterDaoImpl dao, r1.j0_2 query) {
    this.dao = dao;
    this.query = query;
  }

  @Override()
  public Object call() {
    final Cursor _cursor = x1.c_2.b(this.dao.__db, this.query, false);
    try {
      // Columns are found by name, so the mapping holds whatever order the query selects them in.
      final int _cursorIndexOfId = x1.b_2.b(_cursor, "id");
      final int _cursorIndexOfTitle = x1.b_2.b(_cursor, "title");
      final int _cursorIndexOfDescription = x1.b_2.b(_cursor, "description");
      final int _cursorIndexOfIconId = x1.b_2.b(_cursor, "iconId");
      final int _cursorIndexOfAuthorIds = x1.b_2.b(_cursor, "authorIds");
      final int _cursorIndexOfIsUserCreated = x1.b_2.b(_cursor, "isUserCreated");
      final int _cursorIndexOfCreatedDate = x1.b_2.b(_cursor, "createdDate");
      final int _cursorIndexOfIsChosen = x1.b_2.b(_cursor, "isChosen");
      final rocks.tommylee.apps.zen.repository.database.Cluster _result;
      // moveToFirst() returns false on an empty cursor, which selects the null branch instead of
      // reading any column.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // iconId is boxed as Integer so a NULL column stays null instead of turning into 0.
        final Integer _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getInt(_cursorIndexOfIconId);
        }
        final String _tmpAuthorIds;
        if (_cursor.isNull(_cursorIndexOfAuthorIds)) {
          _tmpAuthorIds = null;
        } else {
          _tmpAuthorIds = _cursor.getString(_cursorIndexOfAuthorIds);
        }
        final boolean _tmpIsUserCreated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUserCreated);
        // Stored flags become true when nonzero, e.g. 0 gives false and 1 gives true; isChosen
        // below follows the same rule.
        _tmpIsUserCreated = _tmp != 0;
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final boolean _tmpIsChosen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChosen);
        _tmpIsChosen = _tmp_1 != 0;
        _result = new rocks.tommylee.apps.zen.repository.database.Cluster(_tmpId,_tmpTitle,_tmpDescription,_tmpIconId,_tmpAuthorIds,_tmpIsUserCreated,_tmpCreatedDate,_tmpIsChosen);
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
