/*
 * Holds one TableInfo, built either from a_2 column wrappers or by a(db, table) reading a
 * database; equals, hashCode and toString all defer to it, so an expected table and a read one
 * compare by schema.
 */
package x1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

/**
 * TableInfo under its short name: a(db, table) reads a table, a_2 is a Column.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 {
    public final TableInfo info;

    public e_2(TableInfo info) {
        this.info = info;
    }

    public e_2(String name, Map<String, a_2> columns, Set foreignKeys, Set indices) {
        // Unwraps each a_2 to its Column, keeping the column names as keys; the raw foreign-key
        // and index sets pass through unchanged.
        final Map<String, TableInfo.Column> tableColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, a_2> column : columns.entrySet()) {
            tableColumns.put(column.getKey(), column.getValue().column);
        }
        this.info = new TableInfo(name, tableColumns, foreignKeys, indices);
    }

    public static e_2 a(a2.a_2 database, String tableName) {
        return new e_2(TableInfo.read(database.database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && info.equals(((e_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /**
     * Column(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull).
     */
    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
            // The parameter order differs from Column's: primaryKeyPosition and createdFrom come
            // first here and are moved into place.
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
