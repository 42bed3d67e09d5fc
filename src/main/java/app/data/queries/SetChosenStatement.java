/*
 * Holds the SQL that sets isChosen to 1 on the cluster row whose id is bound to its single
 * placeholder.
 */
package app.data.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetChosenStatement extends r1.o0_2 {
  public SetChosenStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE cluster SET isChosen = 1 WHERE id = ?";
    return query;
  }
}
