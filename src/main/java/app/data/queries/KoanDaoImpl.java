/*
 * Exposes one query, which reads every row of the koans table with the newest id first. It hands
 * the statement, a new CancellationSignal and a KoanQuery that maps rows to Koan objects to
 * cb.m_2.l.
 */
package app.data.queries;

import android.os.CancellationSignal;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KoanDaoImpl implements queries.KoanDao {
  public final RoomDatabase database;

  public KoanDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // created but never stored
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Object getTags(kotlin.coroutines.Continuation<? super java.util.List<rocks.tommylee.apps.zen.repository.database.Koan>> $completion) {
    // There are no placeholders in this SQL, which is why 0 is passed alongside it.
    final String _sql = "SELECT * FROM koans ORDER BY id DESC";
    final r1.j0_2 _statement = r1.j0_2.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cb.m_2.l(database, false, _cancellationSignal, new KoanQuery(this, _statement), $completion);
  }
}
