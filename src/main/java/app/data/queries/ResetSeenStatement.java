/*
 * Holds the SQL that sets is_seen back to 0 on every questions row, since it has no WHERE clause.
 */
package app.data.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetSeenStatement extends SharedSQLiteStatement {
  public ResetSeenStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE questions SET is_seen = 0";
    return query;
  }
}
