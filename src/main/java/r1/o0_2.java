package r1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * SharedSQLiteStatement under its short name: b() is the query, a() acquires, c() releases.
 */
public abstract class o0_2 extends SharedSQLiteStatement {
    public o0_2(RoomDatabase database) {
        super(database);
    }

    public String b() {
        return createQuery();
    }

    @Override
    protected String createQuery() {
        return b();
    }

    public z1.e_2 a() {
        return new z1.e_2(acquire());
    }

    public void c(z1.e_2 statement) {
        release(statement.statement);
    }
}
