/*
 * Implements queries.ClusterDao over the cluster table by turning each call into a Callable that
 * is handed to cb.m_2 along with the caller's continuation. The three methods that take a Cluster
 * each wrap one adapter call in a begin, mark-successful, end transaction and pass it to cb.m_2.k.
 * Three more methods pass a prebuilt callable built on this DAO to cb.m_2.k. The four reads build
 * an r1.j0_2 from fixed SQL with no placeholders, create a CancellationSignal, and pass both with
 * a row-mapping callable to cb.m_2.l. The constructor builds every adapter and statement once, on
 * the one database object.
 */
package app.data.queries;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import rocks.tommylee.apps.zen.repository.database.Cluster;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClusterDaoImpl implements queries.ClusterDao {
  public final RoomDatabase database;

  // Same object as database, assigned from the one constructor argument and kept under its r1.g0_2
  // type.
  public final r1.g0_2 __db;

  public final ClusterInsertAdapter insertionAdapter;

  public final ClusterDeleteAdapter deleteAdapter;

  public final ClusterUpdateAdapter updateAdapter;

  public final ClearChosenStatement clearChosenStatement;

  public final SetChosenStatement setChosenStatement;

  public final DeleteUserCreatedStatement deleteUserCreatedStatement;

  public ClusterDaoImpl(r1.g0_2 __db) {
    this.database = __db;
    this.__db = __db;
    this.insertionAdapter = new ClusterInsertAdapter(__db);
    this.deleteAdapter = new ClusterDeleteAdapter(__db);
    this.updateAdapter = new ClusterUpdateAdapter(__db);
    this.clearChosenStatement = new ClearChosenStatement(__db);
    this.setChosenStatement = new SetChosenStatement(__db);
    this.deleteUserCreatedStatement = new DeleteUserCreatedStatement(__db);
  }

  @Override
  public Object insertCluster(final Cluster cluster, Continuation<? super Unit> $completion) {
    return cb.m_2.k(database, new Callable<Unit>() {
      @Override
      public Unit call() {
        // setTransactionSuccessful is reached only when the adapter call returns normally. If the
        // call throws, endTransaction in the finally block ends the transaction without marking it
        // successful, so Room rolls the change back. The same pattern is used in updateCluster and
        // deleteCluster.
        database.beginTransaction();
        try {
          updateAdapter.e(cluster);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateClusterOrder(int id, Continuation<? super Unit> $completion) {
    // The id goes only to SetClusterBookmarkCallable; this method binds and runs no SQL itself.
    return cb.m_2.k(database, new SetClusterBookmarkCallable(this, id), $completion);
  }

  @Override
  public Object getClusterById(Continuation<? super Unit> $completion) {
    return cb.m_2.k(database, new DeleteAllClustersCallable(this), $completion);
  }

  @Override
  public Object deleteStorage(Continuation<? super java.util.List<Cluster>> $completion) {
    // Rows come back newest id first.
    final String _sql = "SELECT * FROM cluster ORDER BY id DESC";
    // The leading argument matches the number of ? placeholders in _sql: 0 here and in the other
    // reads, 1 in StorageDaoImpl's single-key lookup.
    final r1.j0_2 _statement = r1.j0_2.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cb.m_2.l(database, false, _cancellationSignal, new LoadClusterListCallable(this, _statement), $completion);
  }

  @Override
  public Object getClusterTags(Continuation<? super Integer> $completion) {
    // COUNT(id) counts the rows whose id is not NULL. An empty table still yields one result row
    // holding 0.
    final String _sql = "SELECT COUNT(id) FROM cluster";
    final r1.j0_2 _statement = r1.j0_2.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cb.m_2.l(database, false, _cancellationSignal, new LoadFirstIntCallable(this, _statement), $completion);
  }

  @Override
  public Object insertTag(Continuation<? super java.util.List<Cluster>> $completion) {
    // Only rows flagged isUserCreated = 1 are returned; DeleteUserCreatedStatement's SQL tests the
    // same flag.
    final String _sql = "SELECT * FROM cluster WHERE isUserCreated = 1";
    final r1.j0_2 _statement = r1.j0_2.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cb.m_2.l(database, false, _cancellationSignal, new LoadAllClustersCallable(this, _statement), $completion);
  }

  @Override
  public Object deleteTag(Continuation<? super Cluster> $completion) {
    // The result type is a single Cluster, but the query can match several rows or none;
    // LoadClusterCallable decides which row, if any, is returned.
    final String _sql = "SELECT * FROM cluster WHERE isChosen = 1";
    final r1.j0_2 _statement = r1.j0_2.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cb.m_2.l(database, false, _cancellationSignal, new LoadClusterCallable(this, _statement), $completion);
  }

  @Override
  public Object updateCluster(final Cluster cluster, Continuation<? super Unit> $completion) {
    return cb.m_2.k(database, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          deleteAdapter.e(cluster);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getClusterCount(Continuation<? super Unit> $completion) {
    return cb.m_2.k(database, new DeleteAllStorageCallable(this), $completion);
  }

  @Override
  public Object deleteCluster(final Cluster cluster, Continuation<? super Unit> $completion) {
    return cb.m_2.k(database, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          insertionAdapter.f(cluster);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
