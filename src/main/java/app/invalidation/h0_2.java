/*
 * Adapts RoomOpenHelper to short-named callbacks. The constructor unwraps n_2's configuration.
 * Each final Delegate override wraps the raw database in a new a2.a_2 and forwards it to the
 * matching abstract method, a through g. Because the overrides are final, subclasses implement
 * only the short methods.
 */
package app.invalidation;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * RoomOpenHelper under its short name, with its Delegate (a_2) and ValidationResult (b_2).
 */
public class h0_2 extends RoomOpenHelper {
    public h0_2(n_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        // Room gets the DatabaseConfiguration kept in n_2; the hashes go through unchanged for its
        // schema identity checks.
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    /**
     * Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen, e onPostMigrate,
     * f onPreMigrate, g onValidateSchema.
     */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            // Room compares this schema version with the stored one to decide whether to migrate.
            super(version);
        }

        public abstract void a(a2.a_2 db);

        public abstract void b(a2.a_2 db);

        public abstract void c(a2.a_2 db);

        public abstract void d(a2.a_2 db);

        public abstract void e(a2.a_2 db);

        public abstract void f(a2.a_2 db);

        public abstract b_2 g(a2.a_2 db);

        @Override
        public final void createAllTables(SupportSQLiteDatabase db) {
            // Each hook makes a new wrapper, so wrappers are not the same object across calls.
            a(new a2.a_2(db));
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            b(new a2.a_2(db));
        }

        @Override
        public final void onCreate(SupportSQLiteDatabase db) {
            c(new a2.a_2(db));
        }

        @Override
        public final void onOpen(SupportSQLiteDatabase db) {
            d(new a2.a_2(db));
        }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase db) {
            e(new a2.a_2(db));
        }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase db) {
            f(new a2.a_2(db));
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // g's b_2 is a ValidationResult, so it goes back to Room as is.
            return g(new a2.a_2(db));
        }
    }

    /**
     * ValidationResult(expectedFoundMessage, isValid).
     */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(String expectedFoundMessage, boolean isValid) {
            // The arguments swap here: b_2 takes the message first, Room's constructor takes
            // isValid first.
            super(isValid, expectedFoundMessage);
        }
    }
}
