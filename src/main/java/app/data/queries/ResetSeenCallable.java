/*
 * Clears the seen flag on every questions row. call acquires the DAO's reset statement and runs it
 * inside a transaction. It releases the statement in a finally block, so the statement is returned
 * even if the update fails.
 */
package app.data.queries;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ResetSeenCallable implements Callable<Unit> {
  /**
   * The DAO whose reset statement and database this callable uses.
   */
  public final QuestionDaoImpl owner;

  public ResetSeenCallable(QuestionDaoImpl owner) {
    this.owner=owner;
  }

  @Override
  public Unit call() {
    final SharedSQLiteStatement _stmt = owner.resetSeenStatement;
    final SupportSQLiteStatement _internalStmt = _stmt.acquire();
    owner.database.beginTransaction();
    try {
      _internalStmt.executeUpdateDelete();
      owner.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      owner.database.endTransaction();
      _stmt.release(_internalStmt);
    }
  }
}
