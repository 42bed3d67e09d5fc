/*
 * Caches billing purchases in purchase_table as strings made by CachedPurchase.toData, each with
 * its own id. parsePurchases turns every stored row back into a Purchase. savePurchases skips any
 * purchase whose string is already stored, and deletePurchase removes rows by that same string.
 * Saving and deleting therefore match only when both serialize the purchase identically.
 */
package app.billing;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import rocks.tommylee.apps.zen.domain.billing.data.model.CachedPurchase;

/**
 * PurchaseStore over purchase_table: one row per purchase, data holding its JSON and signature.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDaoImpl implements PurchaseStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedPurchase> __insertionAdapterOfCachedPurchase;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PurchaseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPurchase = new EntityInsertionAdapter<CachedPurchase>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, which leaves the table to pick the id; savePurchases
        // always passes 0.
        return "INSERT OR REPLACE INTO `purchase_table` (`data`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPurchase value) {
        stmt.bindString(1, value.getData());
        stmt.bindLong(2, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM purchase_table WHERE data = ?";
      }
    };
  }

  @Override
  public ArrayList<Purchase> parsePurchases() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM purchase_table", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every row becomes one Purchase, in cursor order, and an empty table gives an empty list.
      final ArrayList<Purchase> _result = new ArrayList<Purchase>(_cursor.getCount());
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      while (_cursor.moveToNext()) {
        _result.add(new CachedPurchase(_cursor.getString(_cursorIndexOfData), _cursor.getInt(_cursorIndexOfId)).getPurchase());
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** A purchase already cached is not stored twice. */
  @Override
  public void savePurchases(Purchase... details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      for (Purchase purchase : details) {
        final String _data = CachedPurchase.Companion.toData(purchase);
        // Runs one count query per purchase, closed and released before the insert that may follow
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM purchase_table WHERE data = ?", 1);
        _statement.bindString(1, _data);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final boolean _cached;
        try {
          // COUNT(*) returns one row even when nothing matches, so cached is true only when that
          // count is above zero.
          _cached = _cursor.moveToFirst() && _cursor.getInt(0) > 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
        // The check and the insert share the outer transaction, so a duplicate within the same
        // call is caught: for two equal purchases, the second count sees the first insert and
        // returns 1.
        if (!_cached) {
          __insertionAdapterOfCachedPurchase.insert(new CachedPurchase(_data, 0));
        }
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePurchase(Purchase purchase) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Matches on the full serialized string, so every row saved from an identically serialized
    // purchase is deleted, and no other row is.
    _stmt.bindString(1, CachedPurchase.Companion.toData(purchase));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
