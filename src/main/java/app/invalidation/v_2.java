package app.invalidation;

import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

/**
 * InvalidationTracker under its short name; keeps the names of the tables it tracks.
 */
public class v_2 extends InvalidationTracker {
    public final String[] tables;

    public v_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        this.tables = tableNames;
    }
}
