/*
 * Static forwards to Room's DBUtil for running a query and dropping FTS sync triggers.
 */
package x1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's DBUtil under its short name.
 */
public final class c_2 {
    /**
     * Passes a null cancellation signal, so the query cannot be cancelled.
     */
    public static Cursor b(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }

    public static void a(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }

    /**
     * Unwraps database and forwards to the overload above.
     */
    public static void a(a2.a_2 database) {
        DBUtil.dropFtsSyncTriggers(database.database);
    }
}
