package app.invalidation;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * DatabaseConfiguration under its short name: a the open-helper factory, b the context, c the name.
 */
public final class n_2 {
    public final DatabaseConfiguration configuration;

    public final z1.b_2.Factory a;

    public final Context b;

    public final String c;

    public n_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new z1.b_2.Factory(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
