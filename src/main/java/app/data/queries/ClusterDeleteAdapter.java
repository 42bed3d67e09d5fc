/*
 * Deletes one cluster row by primary key. b gives the SQL, and d binds the Cluster's id to its
 * only placeholder, so the passed Cluster's other fields play no part.
 */
package app.data.queries;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import rocks.tommylee.apps.zen.repository.database.Cluster;

public final class ClusterDeleteAdapter extends r1.q_2 {
  public ClusterDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    return "DELETE FROM `cluster` WHERE `id` = ?";
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object o) {
    final Cluster value = (Cluster) o;
    statement.bindLong(1, value.id);
  }
}
