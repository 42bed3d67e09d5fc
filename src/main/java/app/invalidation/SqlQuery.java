/*
 * Wraps a RoomSQLiteQuery and forwards each SupportSQLiteQuery call to it, along with the short
 * bind and release members.
 */
package app.invalidation;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * RoomSQLiteQuery under its readable name; the short members forward to the binds and release.
 */
public class SqlQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    protected SqlQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    /**
     * M binds a long, r a string and g0 a null, each at a one-based index.
     */
    public void M(int index, long value) {
        query.bindLong(index, value);
    }

    public void r(int index, String value) {
        query.bindString(index, value);
    }

    public void g0(int index) {
        query.bindNull(index);
    }

    public void release() {
        query.release();
    }

    /**
     * f releases the query just as release() does.
     */
    public void f() {
        query.release();
    }
}
