/*
 * Supplies the insert SQL for storage rows through b() and fills its four placeholders from a
 * Storage through d(), positions 1 to 4 following the column list id, key, value, timestamp.
 */
package app.data.queries;

import rocks.tommylee.apps.zen.repository.database.Storage;
import rocks.tommylee.apps.zen.repository.database.ZenDB;

public final class StorageInsertAdapter extends r1.q_2 {
  public StorageInsertAdapter(final ZenDB database) {
    super(database);
  }

  @Override
  public String b() {
    // nullif(?, 0) turns an id of 0 into NULL while other ids such as 5 pass unchanged; OR REPLACE
    // makes a row that breaks a uniqueness constraint replace the existing row.
    return "INSERT OR REPLACE INTO `storage` (`id`,`key`,`value`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void d(final z1.e_2 statement, final Object o) {
    final Storage entity = (Storage) o;
    statement.M(1, entity.id);
    // A null key, value or timestamp goes to g0 at its position instead of r.
    if (entity.key == null) {
      statement.g0(2);
    } else {
      statement.r(2, entity.key);
    }
    if (entity.value == null) {
      statement.g0(3);
    } else {
      statement.r(3, entity.value);
    }
    if (entity.timestamp == null) {
      statement.g0(4);
    } else {
      statement.r(4, entity.timestamp);
    }
  }
}
