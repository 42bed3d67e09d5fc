/*
 * Describes and opens a local SQL store of four tables. These hold sku-keyed product details,
 * purchase records kept as a text blob, a donation level and an entitlement flag. f builds an h0_2
 * around an anonymous callback that holds the CREATE and DROP SQL for all four tables and a check
 * comparing each table with its expected description. It then obtains the final helper from the
 * configuration's factory. e lists the four tables, i registers three repository interfaces with
 * no converters, and three accessors each lazily create and cache one DAO under double-checked
 * locking.
 */
package rocks.tommylee.apps.zen.domain.billing.data;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.billing.AugmentedSkuDaoImpl;
import app.billing.BillingRepository;
import app.billing.EntitlementDaoImpl;
import app.billing.PurchaseDaoImpl;
import app.billing.PurchaseSource;
import app.billing.PurchaseStore;

import app.invalidation.g0_2;
import app.invalidation.h0_2;
import app.invalidation.n_2;
import app.invalidation.v_2;

import x1.e_2;

public final class LocalBillingDatabase_Impl extends LocalBillingDatabase {
    /**
     * Each DAO field is volatile, so a value written inside the synchronized blocks below is seen
     * by callers that read it without taking the lock.
     */
    public volatile AugmentedSkuDaoImpl subscriptionDao;

    public volatile PurchaseDaoImpl purchaseDao;

    public volatile EntitlementDaoImpl productDao;

    @Override
    public final z1.b_2 f(n_2 config) {
        h0_2 openHelper = new h0_2(config, new h0_2.a_2(1) {
        @Override
        public final void a(a2.a_2 db) {
          // sku is the primary key, so each sku has one row. Only canPurchase and sku are NOT
          // NULL; the other columns may hold null.
          db.q("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `price` TEXT, `priceAmountMicros` INTEGER, `originalJson` TEXT, PRIMARY KEY(`sku`))");
          // Each purchase is stored as one text value in data, with an auto-increment id.
          db.q("CREATE TABLE IF NOT EXISTS `purchase_table` (`data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
          // donation and professional each hold one integer keyed by an explicit id without
          // auto-increment, so the caller chooses the row id.
          db.q("CREATE TABLE IF NOT EXISTS `donation` (`level` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          db.q("CREATE TABLE IF NOT EXISTS `professional` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // The identity row uses the fixed id 42 and INSERT OR REPLACE, so repeated runs keep one
          // row. Its string equals the first hash passed to h0_2 below.
          db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe56eaddfac1a816724f0be25799e99f')");
        }

        @Override
        public final void b(a2.a_2 db) {
          // All four data tables are dropped; the room_master_table row written above is left in
          // place.
          db.q("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
          db.q("DROP TABLE IF EXISTS `purchase_table`");
          db.q("DROP TABLE IF EXISTS `donation`");
          db.q("DROP TABLE IF EXISTS `professional`");
          final List<g0_2.b_2> callbacks = LocalBillingDatabase_Impl.this.g;
          if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
              LocalBillingDatabase_Impl.this.g.get(_i).getClass();
            }
          }
        }

        @Override
        public final void c(a2.a_2 db) {
          final List<g0_2.b_2> callbacks = LocalBillingDatabase_Impl.this.g;
          if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
              LocalBillingDatabase_Impl.this.g.get(_i).a(db);
            }
          }
        }

        @Override
        public final void d(a2.a_2 db) {
          // The opened database is stored in field a and passed to l before each entry in g
          // receives it through b, in that order.
          LocalBillingDatabase_Impl.this.a = db;
          LocalBillingDatabase_Impl.this.l(db);
          final List<g0_2.b_2> callbacks = LocalBillingDatabase_Impl.this.g;
          if (callbacks != null) {
            for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
              LocalBillingDatabase_Impl.this.g.get(_i).b(db);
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
          // Expected description of AugmentedSkuDetails, sized for its eight columns. sku is the
          // only column marked 1 as primary key, and only canPurchase and sku are flagged
          // non-null, mirroring the CREATE statement.
          final HashMap<String, e_2.a_2> _columnsAugmentedSkuDetails = new HashMap<String, e_2.a_2>(8);
          _columnsAugmentedSkuDetails.put("canPurchase", new e_2.a_2(0, 1, "canPurchase", "INTEGER", null, true));
          _columnsAugmentedSkuDetails.put("sku", new e_2.a_2(1, 1, "sku", "TEXT", null, true));
          _columnsAugmentedSkuDetails.put("type", new e_2.a_2(0, 1, "type", "TEXT", null, false));
          _columnsAugmentedSkuDetails.put("title", new e_2.a_2(0, 1, "title", "TEXT", null, false));
          _columnsAugmentedSkuDetails.put("description", new e_2.a_2(0, 1, "description", "TEXT", null, false));
          _columnsAugmentedSkuDetails.put("price", new e_2.a_2(0, 1, "price", "TEXT", null, false));
          _columnsAugmentedSkuDetails.put("priceAmountMicros", new e_2.a_2(0, 1, "priceAmountMicros", "INTEGER", null, false));
          _columnsAugmentedSkuDetails.put("originalJson", new e_2.a_2(0, 1, "originalJson", "TEXT", null, false));
          final HashSet _foreignKeysAugmentedSkuDetails = new HashSet(0);
          final HashSet _indicesAugmentedSkuDetails = new HashSet(0);
          final e_2 _infoAugmentedSkuDetails = new e_2("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
          final e_2 _existingAugmentedSkuDetails = e_2.a(_db, "AugmentedSkuDetails");
          // Tables are checked in creation order. The first mismatch returns at once with a false
          // result and an expected-versus-found message, so the tables after it go unchecked.
          if (!_infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
            return new h0_2.b_2("AugmentedSkuDetails(rocks.tommylee.apps.zen.domain.billing.data.model.AugmentedSkuDetails).\n"
                    + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                    + " Found:\n" + _existingAugmentedSkuDetails, false);
          }
          // purchase_table expects data as non-null TEXT and id as the INTEGER primary key.
          final HashMap<String, e_2.a_2> _columnsPurchaseTable = new HashMap<String, e_2.a_2>(2);
          _columnsPurchaseTable.put("data", new e_2.a_2(0, 1, "data", "TEXT", null, true));
          _columnsPurchaseTable.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
          final HashSet _foreignKeysPurchaseTable = new HashSet(0);
          final HashSet _indicesPurchaseTable = new HashSet(0);
          final e_2 _infoPurchaseTable = new e_2("purchase_table", _columnsPurchaseTable, _foreignKeysPurchaseTable, _indicesPurchaseTable);
          final e_2 _existingPurchaseTable = e_2.a(_db, "purchase_table");
          if (!_infoPurchaseTable.equals(_existingPurchaseTable)) {
            return new h0_2.b_2("purchase_table(rocks.tommylee.apps.zen.domain.billing.data.model.CachedPurchase).\n"
                    + " Expected:\n" + _infoPurchaseTable + "\n"
                    + " Found:\n" + _existingPurchaseTable, false);
          }
          // donation and professional share one shape: a single non-null INTEGER value plus an
          // INTEGER primary key id.
          final HashMap<String, e_2.a_2> _columnsDonation = new HashMap<String, e_2.a_2>(2);
          _columnsDonation.put("level", new e_2.a_2(0, 1, "level", "INTEGER", null, true));
          _columnsDonation.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
          final HashSet _foreignKeysDonation = new HashSet(0);
          final HashSet _indicesDonation = new HashSet(0);
          final e_2 _infoDonation = new e_2("donation", _columnsDonation, _foreignKeysDonation, _indicesDonation);
          final e_2 _existingDonation = e_2.a(_db, "donation");
          if (!_infoDonation.equals(_existingDonation)) {
            return new h0_2.b_2("donation(rocks.tommylee.apps.zen.domain.billing.data.model.Donation).\n"
                    + " Expected:\n" + _infoDonation + "\n"
                    + " Found:\n" + _existingDonation, false);
          }
          final HashMap<String, e_2.a_2> _columnsProfessional = new HashMap<String, e_2.a_2>(2);
          _columnsProfessional.put("entitled", new e_2.a_2(0, 1, "entitled", "INTEGER", null, true));
          _columnsProfessional.put("id", new e_2.a_2(1, 1, "id", "INTEGER", null, true));
          final HashSet _foreignKeysProfessional = new HashSet(0);
          final HashSet _indicesProfessional = new HashSet(0);
          final e_2 _infoProfessional = new e_2("professional", _columnsProfessional, _foreignKeysProfessional, _indicesProfessional);
          final e_2 _existingProfessional = e_2.a(_db, "professional");
          if (!_infoProfessional.equals(_existingProfessional)) {
            return new h0_2.b_2("professional(rocks.tommylee.apps.zen.domain.billing.data.model.Professional).\n"
                    + " Expected:\n" + _infoProfessional + "\n"
                    + " Found:\n" + _existingProfessional, false);
          }
          // This is reached only when all four tables match, and a null message with true reports
          // success.
          return new h0_2.b_2(null, true);
        }
      }, "fe56eaddfac1a816724f0be25799e99f", "eac6651369c6390b1bde47c77042e4c8");
    final Context context = config.b;
    // A configuration without a context is rejected here, before the helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final z1.b_2.b_3 _sqliteConfig = new z1.b_2.b_3(context, config.c, openHelper, false);
    // The factory in config.a builds the final helper from the context, config.c and the open
    // helper, and this method returns it unchanged.
    final z1.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final v_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the same four data tables that are created above.
    return new v_2(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails","purchase_table","donation","professional");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each repository interface is registered with an empty list of converter classes.
    _typeConvertersMap.put(PurchaseStore.class, Collections.emptyList());
    _typeConvertersMap.put(PurchaseSource.class, Collections.emptyList());
    _typeConvertersMap.put(BillingRepository.class, Collections.emptyList());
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

  /**
   * Lazily builds one AugmentedSkuDaoImpl and returns it as a BillingRepository. The volatile
   * field plus the second null check under the lock keep threads racing on first use to a single
   * instance.
   */
  @Override
  public final BillingRepository subscriptionDao() {
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          subscriptionDao = new AugmentedSkuDaoImpl(this);
        }
        return subscriptionDao;
      }
    }
  }

  /**
   * Returns the PurchaseDaoImpl held in the purchaseDao field as a PurchaseStore. It is created
   * once, on the first call, with the same locking pattern.
   */
  @Override
  public final PurchaseStore productDao() {
    if (purchaseDao != null) {
      return purchaseDao;
    } else {
      synchronized(this) {
        if(purchaseDao == null) {
          purchaseDao = new PurchaseDaoImpl(this);
        }
        return purchaseDao;
      }
    }
  }

  /**
   * Returns the EntitlementDaoImpl held in the productDao field as a PurchaseSource. It is created
   * once, on the first call, under the same lock on this.
   */
  @Override
  public final PurchaseSource purchaseDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new EntitlementDaoImpl(this);
        }
        return productDao;
      }
    }
  }
}
