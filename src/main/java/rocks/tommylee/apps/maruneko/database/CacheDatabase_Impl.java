/*
 * Defines the SQL schema of a single key/value cache table and builds the helper that opens it. f
 * wraps an anonymous callback in an h0_2, together with two fixed hash strings, and then asks the
 * configuration's factory for the final helper. That callback holds the table's CREATE and DROP
 * SQL, the expected column description and the loops over the list in field g. e names cache_table
 * as its one table, and cacheDao lazily builds one CacheDaoImpl bound to this database.
 */
package rocks.tommylee.apps.maruneko.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.repository.CacheDao;
import cache.CacheDaoImpl;

import app.invalidation.g0_2;
import app.invalidation.h0_2;
import app.invalidation.n_2;
import app.invalidation.v_2;

import x1.e_2;

public final class CacheDatabase_Impl extends CacheDatabase {
    public volatile CacheDaoImpl cacheDao;

    @Override
    public final z1.b_2 f(n_2 config) {
        h0_2 openHelper = new h0_2(config, new h0_2.a_2(1) {
        @Override
        public final void a(a2.a_2 db) {
          // The column rules set here are what g below expects to find, so changing one side means
          // changing the other. They are: id is an auto-increment primary key, key, value and tag
          // are NOT NULL, and created_time is nullable with default 0.
          db.q("CREATE TABLE IF NOT EXISTS `cache_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `tag` TEXT NOT NULL, `created_time` INTEGER DEFAULT 0)");
          db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // The identity string goes into a fixed row with id 42, and INSERT OR REPLACE keeps that
          // a single row however often it runs. The string equals the first hash passed to h0_2
          // below.
          db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d9970c3dad3b704f6d0c82c6d5d9e7e')");
        }

        @Override
        public final void b(a2.a_2 db) {
          db.q("DROP TABLE IF EXISTS `cache_table`");
          final List<g0_2.b_2> callbacks = CacheDatabase_Impl.this.g;
          if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
              CacheDatabase_Impl.this.g.get(_i).getClass();
            }
          }
        }

        @Override
        public final void c(a2.a_2 db) {
          final List<g0_2.b_2> callbacks = CacheDatabase_Impl.this.g;
          if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
              CacheDatabase_Impl.this.g.get(_i).a(db);
            }
          }
        }

        @Override
        public final void d(a2.a_2 db) {
          // The opened database is kept in field a and handed to l before each entry in g receives
          // it through b, in that order.
          CacheDatabase_Impl.this.a = db;
          CacheDatabase_Impl.this.l(db);
          final List<g0_2.b_2> callbacks = CacheDatabase_Impl.this.g;
          if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
              CacheDatabase_Impl.this.g.get(_i).b(db);
            }
          }
        }

        @Override
        public final void e(a2.a_2 db) {
        }

        @Override
        public final void f(a2.a_2 db) {
          x1.c_2.a(db);
        }

        @Override
        public final h0_2.b_2 g(a2.a_2 _db) {
          final HashMap<String, e_2.a_2> _columnsCache = new HashMap<String, e_2.a_2>(5);
          // In each column entry, the first argument is 1 only for the primary-key column. The
          // last flag is true exactly for the columns declared NOT NULL, and created_time also
          // carries its default "0".
          _columnsCache.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
          _columnsCache.put("key", new e_2.a_2(0, 1, "key", "TEXT", null, true));
          _columnsCache.put("value", new e_2.a_2(0, 1, "value", "TEXT", null, true));
          _columnsCache.put("tag", new e_2.a_2(0, 1, "tag", "TEXT", null, true));
          _columnsCache.put("created_time", new e_2.a_2(0, 1, "created_time", "INTEGER", "0", false));
          final HashSet _foreignKeysCache = new HashSet(0);
          final HashSet _indicesCache = new HashSet(0);
          final e_2 _infoCache = new e_2("cache_table", _columnsCache, _foreignKeysCache, _indicesCache);
          final e_2 _existingCache = e_2.a(_db, "cache_table");
          // Any difference between the expected description and the one e_2.a reads for
          // cache_table from _db yields a false result. Its message shows the expected and the
          // found descriptions.
          if (!_infoCache.equals(_existingCache)) {
            return new h0_2.b_2("cache_table(rocks.tommylee.apps.maruneko.database.Cache).\n"
                    + " Expected:\n" + _infoCache + "\n"
                    + " Found:\n" + _existingCache, false);
          }
          return new h0_2.b_2(null, true);
        }
      }, "7d9970c3dad3b704f6d0c82c6d5d9e7e", "995a90250a5fde2fb50b71b2111cd779");
    final Context context = config.b;
    // The configuration must carry a context; a null one fails here, before any helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final z1.b_2.b_3 _sqliteConfig = new z1.b_2.b_3(context, config.c, openHelper, false);
    // The final helper comes from the factory in config.a, given the context, config.c and the
    // open helper built above.
    final z1.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final v_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new v_2(this, _shadowTablesMap, _viewTables, "cache_table");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CacheDao is registered with an empty list of converter classes.
    _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final List<w1.b_2> g() {
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends w1.a_2>> h() {
    final Set<Class<? extends w1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends w1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final CacheDao cacheDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock. The second null
    // check inside the lock makes threads racing on first use still share one CacheDaoImpl.
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new CacheDaoImpl(this);
        }
        return cacheDao;
      }
    }
  }
}
