/*
 * Implements SupportSQLiteStatement by forwarding each call to the wrapped statement, and adds
 * short-named methods for binding and running it.
 */
package z1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement under its short name; the short members forward to the binds and runs.
 */
public final class e_2 implements SupportSQLiteStatement {
    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Binds value at a 1-based parameter index; r does the same for text and g0 binds NULL.
     */
    public void M(int index, long value) {
        statement.bindLong(index, value);
    }

    public void r(int index, String value) {
        statement.bindString(index, value);
    }

    public void g0(int index) {
        statement.bindNull(index);
    }

    /**
     * Same call as executeUpdateDelete: runs an UPDATE or DELETE and returns the number of rows it
     * changed.
     */
    public int u() {
        return statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Returns the row ID of the inserted row, or -1 if the insert failed.
        return statement.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        // Reads the first column of the single result row.
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    /**
     * Clears all bound parameters; the statement itself stays usable.
     */
    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    /**
     * Declared to throw IOException because SupportSQLiteStatement is Closeable.
     */
    @Override
    public void close() throws java.io.IOException {
        statement.close();
    }
}
