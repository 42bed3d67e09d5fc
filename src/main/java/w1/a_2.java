package w1;

import androidx.room.migration.AutoMigrationSpec;

/**
 * AutoMigrationSpec under its short name.
 */
public interface a_2 extends AutoMigrationSpec {
}
