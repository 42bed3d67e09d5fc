/*
 * Reads and writes the storage table, whose rows are found by their key column. The lookup binds
 * the name to the statement's one placeholder and hands it to cb.m_2.l with a new
 * CancellationSignal and a LoadStorageCallable. The insert and update methods pass Callables built
 * around this DAO to cb.m_2.k. The constructor builds the insertion adapter and the value-update
 * statement once, on the given ZenDB.
 */
package app.data.queries;

import android.os.CancellationSignal;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import rocks.tommylee.apps.zen.repository.database.Storage;
import rocks.tommylee.apps.zen.repository.database.ZenDB;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageDaoImpl implements queries.StorageDao {
  public final RoomDatabase database;

  public final r1.g0_2 __db;

  public final StorageInsertAdapter insertionAdapter;

  public final StorageValueUpdateStatement updateAdapter;

  public StorageDaoImpl(ZenDB __db) {
    this.database = __db;
    this.__db = __db;
    this.insertionAdapter = new StorageInsertAdapter(__db);
    // created but never stored
    new AtomicBoolean(false);
    this.updateAdapter = new StorageValueUpdateStatement(__db);
  }

  @Override
  public Object getStorageByName(String name, kotlin.coroutines.Continuation<? super Storage> $completion) {
    // Backticks keep key from being read as an SQL keyword.
    final String _sql = "SELECT * FROM storage WHERE `key` = ?";
    final r1.j0_2 _statement = r1.j0_2.c(1, _sql);
    int _argIndex = 1;
    // Null and non-null names take separate bind calls, g0 and r, on the one placeholder at index
    // 1.
    if (name == null) {
      _statement.g0(_argIndex);
    } else {
      _statement.r(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cb.m_2.l(database, false, _cancellationSignal, new LoadStorageCallable(this, _statement), $completion);
  }

  @Override
  public Object insertStorage(Storage storage, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return cb.m_2.k(database, new InsertStorageCallable(this, storage), $completion);
  }

  @Override
  public Object updateStorageName(String name, String value,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // The arguments reach UpdateStorageValueCallable as value then name, the reverse of this
    // method's parameter order.
    return cb.m_2.k(database, new UpdateStorageValueCallable(this, value, name), $completion);
  }
}
