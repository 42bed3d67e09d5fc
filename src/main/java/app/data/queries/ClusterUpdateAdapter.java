/*
 * Supplies the SQL that overwrites every column of one cluster row and binds a Cluster to it:
 * first the eight column values, then the id again for the WHERE clause. Text and icon fields bind
 * NULL when they are null, and the booleans bind as 1 or 0.
 */
package app.data.queries;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import rocks.tommylee.apps.zen.repository.database.Cluster;

public final class ClusterUpdateAdapter extends r1.q_2 {
  public ClusterUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // OR ABORT makes a constraint violation stop this statement with an error rather than
    // replacing or ignoring rows.
    return "UPDATE OR ABORT `cluster` SET `id` = ?,`title` = ?,`description` = ?,`iconId` = ?,`authorIds` = ?,`isUserCreated` = ?,`createdDate` = ?,`isChosen` = ? WHERE `id` = ?";
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object o) {
    final Cluster value = (Cluster) o;
    statement.bindLong(1, value.id);
    if (value.title == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.title);
    }
    if (value.description == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.description);
    }
    if (value.iconId == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, value.iconId);
    }
    if (value.authorIds == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.authorIds);
    }
    final int _tmp = value.isUserCreated ? 1 : 0;
    statement.bindLong(6, _tmp);
    statement.bindLong(7, value.createdDate);
    final int _tmp_1 = value.isChosen ? 1 : 0;
    statement.bindLong(8, _tmp_1);
    // Position 9 fills the WHERE clause, so the row matched is the one with the Cluster's own id;
    // an id with no row updates nothing.
    statement.bindLong(9, value.id);
  }
}
