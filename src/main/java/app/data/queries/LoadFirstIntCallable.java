/*
 * Returns the first column of the query's first row as an Integer, or null when the cursor is
 * empty; a NULL in that column also gives null, so callers cannot tell the two cases apart.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class LoadFirstIntCallable implements Callable {
  public final r1.j0_2 query;

  public final ClusterDaoImpl dao;

  public LoadFirstIntCallable(ClusterDaoImpl dao, r1.j0_2 query) {
    this.dao = dao;
    this.query = query;
  }

  @Override()
  public Object call() {
    final Cursor _cursor = x1.c_2.b(this.dao.__db, this.query, false);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and query.f() runs here on every path.
      _cursor.close();
      query.f();
    }
  }
}
