/*
 * Room store of product details keyed by sku in the AugmentedSkuDetails table. Writes go through
 * an INSERT OR REPLACE adapter or one shared UPDATE statement, each inside its own transaction.
 * Reads either run once on the calling thread or come back as LiveData, which runs the query again
 * whenever the table is invalidated. Every row is mapped back through read, with canPurchase
 * stored as 0 or 1.
 */
package app.billing;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing2.AugmentedSkuDetails;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * BillingRepository (the product DAO) over AugmentedSkuDetails: one row per sku, canPurchase 0
 * once the product is owned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AugmentedSkuDaoImpl implements BillingRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;

  // Holds one compiled UPDATE that is reused across calls; every acquire is paired with a release
  // so the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfSetPurchased;

  public AugmentedSkuDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the whole row is replaced, canPurchase included, rather than the
        // insert failing.
        return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`title`,`description`,`price`,`priceAmountMicros`,`originalJson`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AugmentedSkuDetails value) {
        // true is stored as 1 and false as 0; read turns any nonzero value back into true.
        stmt.bindLong(1, value.getCanPurchase() ? 1 : 0);
        stmt.bindString(2, value.getSku());
        bindNullable(stmt, 3, value.getType());
        bindNullable(stmt, 4, value.getTitle());
        bindNullable(stmt, 5, value.getDescription());
        bindNullable(stmt, 6, value.getPrice());
        // priceAmountMicros is a nullable Long, so a missing amount binds SQL NULL instead of
        // unboxing null.
        if (value.getPriceAmountMicros() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPriceAmountMicros());
        }
        bindNullable(stmt, 8, value.getOriginalJson());
      }
    };
    this.__preparedStmtOfSetPurchased = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
      }
    };
  }

  /** Stores the details under their sku, keeping the stored canPurchase flag. */
  @Override
  public SkuDetails enrichSkuDetails(SkuDetails skuDetails) {
    // handleSkuDetails runs inside one transaction, so the reads and writes it makes on this DAO
    // all commit together or all roll back.
    __db.beginTransaction();
    try {
      BillingRepository.PurchaseMapper.INSTANCE.handleSkuDetails(this, skuDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // The same SkuDetails instance that came in is returned.
    return skuDetails;
  }

  @Override
  public AugmentedSkuDetails findPurchase(String sku) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
    _statement.bindString(1, sku);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is read, and no match gives null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      // The cursor is closed and the query released even when read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void storePurchase(AugmentedSkuDetails optionalDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAugmentedSkuDetails.insert(optionalDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** A purchased sku can no longer be purchased. */
  @Override
  public void setPurchased(String sku, boolean purchased) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPurchased.acquire();
    // The flag is inverted here. purchased=true writes canPurchase 0, the value observePurchases
    // selects on; false writes 1.
    _stmt.bindLong(1, purchased ? 0 : 1);
    _stmt.bindString(2, sku);
    try {
      __db.beginTransaction();
      try {
        // A sku with no row updates nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetPurchased.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AugmentedSkuDetails>> observeSkuDetails(List<String> skus) {
    final StringBuilder _sql = new StringBuilder("SELECT * FROM AugmentedSkuDetails WHERE sku IN (");
    // Adds one placeholder per sku. For example, three skus give IN (?,?,?).
    for (int _i = 0; _i < skus.size(); _i++) {
      _sql.append(_i == 0 ? "?" : ",?");
    }
    _sql.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), skus.size());
    // Bind indexes start at 1 and follow the list order, so each sku lands on its own placeholder.
    int _argIndex = 1;
    for (String sku : skus) {
      _statement.bindString(_argIndex++, sku);
    }
    return observe(_statement);
  }

  @Override
  public LiveData<List<AugmentedSkuDetails>> observePurchases() {
    // Rows with canPurchase 0 are the ones that setPurchased marked as bought.
    return observe(RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE canPurchase = 0", 0));
  }

  private LiveData<List<AugmentedSkuDetails>> observe(final RoomSQLiteQuery _statement) {
    // Watches only the AugmentedSkuDetails table, outside a transaction. The callable runs again
    // whenever that table changes while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[] {"AugmentedSkuDetails"}, false, new Callable<List<AugmentedSkuDetails>>() {
      @Override
      public List<AugmentedSkuDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count up front so it never has to grow.
          final List<AugmentedSkuDetails> _result = new ArrayList<AugmentedSkuDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query stays held for the life of the LiveData and is released only when the callable
        // is finalized.
        _statement.release();
      }
    });
  }

  private static AugmentedSkuDetails read(Cursor _cursor) {
    // The index is looked up once because it serves twice, for the null check and for the read.
    final int _priceAmountMicros = _cursor.getColumnIndexOrThrow("priceAmountMicros");
    return new AugmentedSkuDetails(
        _cursor.getInt(_cursor.getColumnIndexOrThrow("canPurchase")) != 0,
        _cursor.getString(_cursor.getColumnIndexOrThrow("sku")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("type")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("title")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("description")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("price")),
        _cursor.isNull(_priceAmountMicros) ? null : _cursor.getLong(_priceAmountMicros),
        _cursor.getString(_cursor.getColumnIndexOrThrow("originalJson")));
  }

  // Maps a null String to SQL NULL and any other value to a text binding; every nullable text
  // column goes through it.
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }
}
