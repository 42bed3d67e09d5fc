/*
 * Wraps SupportSQLiteOpenHelper and its nested types: Factory.a unwraps a b_3, creates the helper
 * with the wrapped factory and returns it wrapped in b_2.
 */
package z1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * SupportSQLiteOpenHelper under its short name, with its Configuration (b_3) and Factory.
 */
public final class b_2 {
    /**
     * Public so callers reach the helper's own methods directly.
     */
    public final SupportSQLiteOpenHelper helper;

    public b_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Configuration(context, name, callback, useNoBackupDirectory).
     */
    public static final class b_3 {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public b_3(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            // The fifth argument, allowDataLossOnRecovery, is fixed to false here.
            this.configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
        }
    }

    /**
     * SupportSQLiteOpenHelper.Factory: a(configuration) creates the helper.
     */
    public static final class Factory {
        public final SupportSQLiteOpenHelper.Factory factory;

        public Factory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        /**
         * Reads the Configuration out of the b_3 and hands it to the wrapped factory's create.
         */
        public b_2 a(b_3 configuration) {
            return new b_2(factory.create(configuration.configuration));
        }
    }
}
