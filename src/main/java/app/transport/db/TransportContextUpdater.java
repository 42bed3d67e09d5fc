/*
 * Sets next_request_ms for the transport_contexts row keyed by backend name and priority. It tries
 * an update first and inserts a new row only when no existing row matched.
 */
package app.transport.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.transport.db.x_2;

/**
 * Stores the next request time of a transport context, inserting the row if it is missing.
 */
public final class TransportContextUpdater implements x_2.a_2 {
    public final long nextRequestMs;

    public final h6.s_2 context;

    public TransportContextUpdater(long nextRequestMs, h6.s_2 context) {
        this.nextRequestMs = nextRequestMs;
        this.context = context;
    }

    @Override
    public final Object apply(Object o) {
        SQLiteDatabase database = (SQLiteDatabase) o;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        // Priority is matched as the string form of r6.a_2.a(context.d()) but inserted as an
        // Integer. When the update returns 0, backend_name and priority are added to the same
        // values, so the inserted row carries all three columns.
        if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", new String[]{this.context.b(), String.valueOf(r6.a_2.a(this.context.d()))}) < 1) {
            contentValues.put("backend_name", this.context.b());
            contentValues.put("priority", Integer.valueOf(r6.a_2.a(this.context.d())));
            database.insert("transport_contexts", null, contentValues);
        }
        return null;
    }
}
