package app.invalidation;

import androidx.room.RoomDatabase;

/**
 * RoomDatabase under a second short name.
 */
public abstract class g0_2 extends r1.g0_2 {
    /**
     * RoomDatabase.Callback under its short name: a onCreate, b onOpen.
     */
    public static final class b_2 {
        public final RoomDatabase.Callback callback;

        public b_2(RoomDatabase.Callback callback) {
            this.callback = callback;
        }

        public void a(a2.a_2 db) {
            callback.onCreate(db.database);
        }

        public void b(a2.a_2 db) {
            callback.onOpen(db.database);
        }
    }
}
