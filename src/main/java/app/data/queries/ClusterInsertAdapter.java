/*
 * Supplies the insert-or-replace SQL for a cluster row and binds a Cluster's eight fields to its
 * placeholders in column order. b returns the SQL and d does the binding. Null text and icon
 * fields are bound as SQL NULL, and the two booleans are bound as 1 or 0.
 */
package app.data.queries;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import rocks.tommylee.apps.zen.repository.database.Cluster;

public final class ClusterInsertAdapter extends r1.q_2 {
  public ClusterInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String b() {
    // nullif(?, 0) stores NULL in place of an id of 0, so id 0 becomes NULL while id 7 stays 7. OR
    // REPLACE makes a key conflict replace the existing row instead of failing.
    return "INSERT OR REPLACE INTO `cluster` (`id`,`title`,`description`,`iconId`,`authorIds`,`isUserCreated`,`createdDate`,`isChosen`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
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
    // isUserCreated and isChosen are stored as integers: true binds 1 and false binds 0.
    final int _tmp = value.isUserCreated ? 1 : 0;
    statement.bindLong(6, _tmp);
    statement.bindLong(7, value.createdDate);
    final int _tmp_1 = value.isChosen ? 1 : 0;
    statement.bindLong(8, _tmp_1);
  }
}
