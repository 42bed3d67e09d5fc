/*
 * Reads every row of the cursor that x1.c_2.b opens for the given query against the cluster DAO's
 * __db, and maps each row, in cursor order, to a Cluster in the returned List. Column positions
 * are resolved by name once before the loop, so the order in which the query selects columns does
 * not matter. A query with no rows yields an empty list, not null. The cursor is closed and
 * query.f() is called in finally, whether mapping finishes or throws.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rocks.tommylee.apps.zen.repository.database.Cluster;

public final class LoadAllClustersCallable implements Callable {
  public final r1.j0_2 query;

  public final ClusterDaoImpl dao;

  public LoadAllClustersCallable(ClusterDaoImpl dao, r1.j0_2 query) {
    this.dao = dao;
    this.query = query;
  }

  @Override()
  public Object call() {
    final Cursor _cursor = x1.c_2.b(this.dao.__db, this.query, false);
    try {
      // Each name lookup runs once; the int it returns is then used as the column index for every
      // row.
      final int _cursorIndexOfId = x1.b_2.b(_cursor, "id");
      final int _cursorIndexOfTitle = x1.b_2.b(_cursor, "title");
      final int _cursorIndexOfDescription = x1.b_2.b(_cursor, "description");
      final int _cursorIndexOfIconId = x1.b_2.b(_cursor, "iconId");
      final int _cursorIndexOfAuthorIds = x1.b_2.b(_cursor, "authorIds");
      final int _cursorIndexOfIsUserCreated = x1.b_2.b(_cursor, "isUserCreated");
      final int _cursorIndexOfCreatedDate = x1.b_2.b(_cursor, "createdDate");
      final int _cursorIndexOfIsChosen = x1.b_2.b(_cursor, "isChosen");
      // getCount() only presizes the list; moveToNext() starts before the first row, so the loop
      // visits each row once.
      final List<Cluster> _result = new ArrayList<Cluster>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Cluster _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        // title, description, iconId and authorIds are checked with isNull so a SQL NULL becomes a
        // Java null; id, isUserCreated, createdDate and isChosen are read without that check.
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
        // Any nonzero stored value counts as true, e.g. 1 or 2 give true and only 0 gives false;
        // isChosen below uses the same rule.
        _tmpIsUserCreated = _tmp != 0;
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final boolean _tmpIsChosen;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChosen);
        _tmpIsChosen = _tmp_1 != 0;
        _item = new Cluster(_tmpId,_tmpTitle,_tmpDescription,_tmpIconId,_tmpAuthorIds,_tmpIsUserCreated,_tmpCreatedDate,_tmpIsChosen);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.f();
    }
  }
}
