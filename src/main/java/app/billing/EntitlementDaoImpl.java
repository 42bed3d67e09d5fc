/*
 * Room store of the two entitlement kinds, with one table each: donation holds a level and
 * professional an entitled flag, and both put the entitlement's rank in column id. Each observe
 * method exposes the first row of its table as LiveData. That LiveData refreshes when the table
 * changes and holds null while the table is empty. Writes insert or replace by id, or delete a
 * donation by id, each in its own transaction.
 */
package app.billing;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing2.Donation;
import app.billing2.Entitlement;
import app.billing2.Professional;

import java.util.concurrent.Callable;

/**
 * PurchaseSource over the entitlement tables: donation and professional each keep one row per
 * rank, the entitlement's rank being the row id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntitlementDaoImpl implements PurchaseSource {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Donation> __insertionAdapterOfDonation;

  private final EntityInsertionAdapter<Professional> __insertionAdapterOfProfessional;

  private final EntityDeletionOrUpdateAdapter<Donation> __deletionAdapterOfDonation;

  public EntitlementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDonation = new EntityInsertionAdapter<Donation>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced rather than kept, so repeated writes for one rank leave
        // only the latest level.
        return "INSERT OR REPLACE INTO `donation` (`level`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Donation value) {
        stmt.bindLong(1, value.getLevel());
        stmt.bindLong(2, value.getRank());
      }
    };
    this.__insertionAdapterOfProfessional = new EntityInsertionAdapter<Professional>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `professional` (`entitled`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Professional value) {
        // entitled is stored as 1 or 0, and the read side treats any nonzero value as true.
        stmt.bindLong(1, value.getEntitled() ? 1 : 0);
        stmt.bindLong(2, value.getRank());
      }
    };
    this.__deletionAdapterOfDonation = new EntityDeletionOrUpdateAdapter<Donation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `donation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Donation value) {
        // Only the rank is bound, so the Donation's level plays no part in which row is deleted.
        stmt.bindLong(1, value.getRank());
      }
    };
  }

  @Override
  public LiveData<Professional> observePurchases() {
    // LIMIT 1 without ORDER BY returns one row of the table rather than a chosen rank.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM professional LIMIT 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"professional"}, false, new Callable<Professional>() {
      @Override
      public Professional call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields null, and the LiveData passes that null on to its observers.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final Professional _result = new Professional(_cursor.getInt(_cursor.getColumnIndexOrThrow("entitled")) != 0);
          // The rank is not a constructor argument, so it is set after construction from column
          // id.
          _result.setRank(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is finalized, because the LiveData reruns
        // it for as long as it lives.
        _statement.release();
      }
    });
  }

  @Override
  public void updatePurchases(Entitlement... entitlements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      for (Entitlement entitlement : entitlements) {
        // Any entitlement that is not a Professional is cast to Donation. Another subtype would
        // throw here, and with setTransactionSuccessful skipped, the earlier inserts of the same
        // call roll back.
        if (entitlement instanceof Professional) {
          __insertionAdapterOfProfessional.insert((Professional) entitlement);
        } else {
          __insertionAdapterOfDonation.insert((Donation) entitlement);
        }
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Donation> observeErrors() {
    // Reads the donation table the same way observePurchases reads professional: the first row, or
    // null when the table is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM donation LIMIT 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"donation"}, false, new Callable<Donation>() {
      @Override
      public Donation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final Donation _result = new Donation(_cursor.getInt(_cursor.getColumnIndexOrThrow("level")));
          _result.setRank(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void addPurchase(Donation purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same insert-or-replace as updatePurchases, for a single donation.
      __insertionAdapterOfDonation.insert(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removePurchase(Donation purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by rank; a rank with no row changes nothing.
      __deletionAdapterOfDonation.handle(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
