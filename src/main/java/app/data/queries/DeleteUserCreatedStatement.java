/*
 * Holds the SQL that removes every cluster row flagged isUserCreated = 1 and leaves rows with any
 * other value.
 */
package app.data.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUserCreatedStatement extends r1.o0_2 {
  public DeleteUserCreatedStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM cluster WHERE isUserCreated = 1";
    return query;
  }
}
