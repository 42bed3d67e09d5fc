package app.dbutil;

import android.database.Cursor;

/**
 * Room's CursorUtil under its readable name.
 */
public final class CursorHelper {
    public static int columnIndex(Cursor cursor, String name) {
        return x1.b_2.b(cursor, name);
    }
}
