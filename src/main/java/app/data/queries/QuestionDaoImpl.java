/*
 * Reads and writes the questions table. One query returns unseen questions with the newest first,
 * and two writes change is_seen: one for a single id through MarkSeenStatement and one for every
 * row through ResetSeenCallable. Reads go to cb.m_2.l with a QuestionListQuery, and writes go to
 * cb.m_2.k as Callables. Both shared statements are built once in the constructor and reused on
 * each call.
 */
package app.data.queries;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDaoImpl implements queries.QuestionDao {
  public final RoomDatabase database;

  public final MarkSeenStatement markSeenStatement;

  public final ResetSeenStatement resetSeenStatement;

  public QuestionDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // created but never stored
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.markSeenStatement = new MarkSeenStatement(__db);
    this.resetSeenStatement = new ResetSeenStatement(__db);
  }

  @Override
  public Object insertAuthor(Continuation<? super java.util.List<rocks.tommylee.apps.zen.repository.database.Question>> $completion) {
    // is_seen = 0 keeps only unseen questions. A row marked by deleteAuthor drops out of this list
    // until updateAuthor resets the flag.
    final String _sql = "SELECT * FROM questions WHERE is_seen = 0 ORDER BY id DESC";
    final r1.j0_2 _statement = r1.j0_2.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cb.m_2.l(database, false, _cancellationSignal, new QuestionListQuery(this, _statement), $completion);
  }

  @Override
  public Object deleteAuthor(int id, Continuation<? super Unit> $completion) {
    return cb.m_2.k(database, new Callable<Unit>() {
      @Override
      public Unit call() {
        // acquire is paired with release in the finally block, so the statement is handed back
        // even when the update throws.
        final SupportSQLiteStatement _stmt = markSeenStatement.acquire();
        int _argIndex = 1;
        // The id fills the single ? in MarkSeenStatement's SQL. An id with no matching row updates
        // nothing, and the transaction still commits.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          markSeenStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAuthor(Continuation<? super Unit> $completion) {
    return cb.m_2.k(database, new ResetSeenCallable(this), $completion);
  }
}
