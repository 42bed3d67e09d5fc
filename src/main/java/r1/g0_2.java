package r1;

import androidx.room.RoomDatabase;

/**
 * RoomDatabase under its short name; the short members forward to the transaction calls.
 */
@SuppressWarnings("deprecation")
public abstract class g0_2 extends RoomDatabase {
    public void c() {
        beginTransaction();
    }

    public void o() {
        setTransactionSuccessful();
    }

    public void k() {
        endTransaction();
    }

    public z1.e_2 d(String sql) {
        return new z1.e_2(compileStatement(sql));
    }
}
