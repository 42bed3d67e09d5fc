/*
 * Provides the SQL that sets the storage value column to the first placeholder on rows whose key
 * column equals the second.
 */
package app.data.queries;

import rocks.tommylee.apps.zen.repository.database.ZenDB;

public final class StorageValueUpdateStatement extends r1.o0_2 {
  public StorageValueUpdateStatement(final ZenDB database) {
    super(database);
  }

  @Override
  public String b() {
    return "UPDATE storage SET value = ? WHERE `key` = ?";
  }
}
