/*
 * Passes the database, query and copy flag unchanged to x1.c_2.b and returns the cursor it gives.
 */
package app.dbutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's DBUtil under its readable name.
 */
public final class QueryHelper {
    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return x1.c_2.b(database, query, maybeCopy);
    }
}
