package r1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's entity adapters under one short name: b() is the query, d() binds an entity,
 * e() runs an update or delete, f() an insert.
 */
public abstract class q_2 extends SharedSQLiteStatement {
    public q_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    public void d(SupportSQLiteStatement statement, Object entity) {
        d(new z1.e_2(statement), entity);
    }

    public void d(z1.e_2 statement, Object entity) {
        d(statement.statement, entity);
    }

    public int e(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            d(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    public long f(Object entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            d(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
