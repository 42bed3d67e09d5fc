/*
 * Holds the SQL that sets is_seen to 1 on the one questions row whose id is bound to its single
 * placeholder.
 */
package app.data.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkSeenStatement extends SharedSQLiteStatement {
  public MarkSeenStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE questions SET is_seen = 1 WHERE id = ?";
    return query;
  }
}
