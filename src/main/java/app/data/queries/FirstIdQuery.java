/*
 * Returns the first column of the first result row as an Integer, or null when the query yields no
 * rows or that value is NULL; extra rows and columns are ignored, and the cursor and query are
 * released in finally.
 */
package app.data.queries;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.dbutil.QueryHelper;
import app.invalidation.Database;
import app.invalidation.SqlQuery;

public final class FirstIdQuery implements Callable {
    public final AuthorDaoImpl dao;
    public final SqlQuery query;

    public FirstIdQuery(AuthorDaoImpl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Database database = this.dao.database;
        Cursor cursor = QueryHelper.query(database, this.query, false);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
