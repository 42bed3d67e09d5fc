/*
 * Static forwards to Room's cursor column lookups.
 */
package x1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's CursorUtil under its short name.
 */
public final class b_2 {
    /**
     * Throws IllegalArgumentException when the cursor has no such column.
     */
    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * Returns -1 instead when the column is absent.
     */
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
