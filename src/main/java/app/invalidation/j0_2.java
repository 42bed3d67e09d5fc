package app.invalidation;

import androidx.room.RoomSQLiteQuery;

/**
 * RoomSQLiteQuery under its short name: c(argCount, sql) acquires one.
 */
public class j0_2 extends SqlQuery {
    protected j0_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static j0_2 c(int argCount, String sql) {
        return new j0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
