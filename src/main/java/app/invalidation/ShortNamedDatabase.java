/*
 * Room's overridden hooks are routed to abstract short-named methods that a subclass implements.
 * createOpenHelper wraps the configuration in n_2 and keeps only the helper field of f's result,
 * while the tracker, converters and auto-migrations come from e, i, g() and h. init copies Room's
 * callbacks into b_2 wrappers after the base setup. clearAllTables empties every table the v_2
 * tracker names inside one transaction.
 */
package app.invalidation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * A RoomDatabase whose _Impl is written against the short names: f createOpenHelper,
 * e createInvalidationTracker, i getRequiredTypeConverters, g getAutoMigrations,
 * h getRequiredAutoMigrationSpecs; the field a is the open database, g the callbacks, and
 * l(db) starts the invalidation tracker.
 */
@SuppressWarnings("deprecation")
public abstract class ShortNamedDatabase extends g0_2 {
    public volatile a2.a_2 a;

    /**
     * Stays null when Room passed no callbacks; otherwise it holds one b_2 per callback, in Room's
     * order. It shares its name with the method g(), which is unrelated.
     */
    public List<g0_2.b_2> g;

    public abstract z1.b_2 f(n_2 config);

    public abstract v_2 e();

    public abstract Map<Class<?>, List<Class<?>>> i();

    public abstract List<w1.b_2> g();

    public abstract Set<Class<? extends w1.a_2>> h();

    /**
     * The same raw database is stored as mDatabase and handed to the tracker, so both use one
     * connection.
     */
    public void l(a2.a_2 db) {
        mDatabase = db.database;
        internalInitInvalidationTracker(db.database);
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        // The base init must run first because it fills mCallbacks from the configuration.
        super.init(configuration);
        if (mCallbacks != null) {
            g = new ArrayList<>();
            for (androidx.room.RoomDatabase.Callback callback : mCallbacks) {
                g.add(new g0_2.b_2(callback));
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Each call builds a fresh n_2 around the configuration.
        return f(new n_2(config)).helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return i();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The spec map argument is not consulted; g()'s list is copied so Room gets its own
        // ArrayList.
        return new ArrayList<Migration>(g());
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>(h());
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // getInvalidationTracker returns the object e() built, a v_2, which is the only place
            // the table names are kept.
            for (String table : ((v_2) getInvalidationTracker()).tables) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so a failing DELETE
            // rolls back all of them.
            endTransaction();
        }
    }
}
