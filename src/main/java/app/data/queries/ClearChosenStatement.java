/*
 * Supplies the SQL that resets isChosen to 0 on every row of the cluster table, since the UPDATE
 * has no WHERE clause.
 */
package app.data.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearChosenStatement extends r1.o0_2 {
  public ClearChosenStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE cluster SET isChosen = 0";
    return query;
  }
}
