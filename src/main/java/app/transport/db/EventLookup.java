/*
 * Holds two database-style callbacks in one class, with kind choosing the branch and first and
 * second holding its inputs. Kind 0 checks whether a transport context has any stored events. Any
 * other kind builds an n0_2 message and hands it, with a key, to a storage DAO.
 */
package app.transport.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.transport.db.x_2;

import wb.n0_2;
import wb.o0_2;
import wb.r0_2;

/**
 * Runs one of two lookups, selected by {@code kind}.
 */
public final class EventLookup implements x_2.a_2, hf.c_2 {
    /**
     * 0 selects the events check. Every other value falls into the default branch, which casts
     * first and second to different types.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public EventLookup(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                x_2 todayRepository = (x_2) first;
                h6.s_2 transportContext = (h6.s_2) second;
                SQLiteDatabase database = (SQLiteDatabase) o;
                todayRepository.getClass();
                // A context with no row id cannot have events, so false is returned without
                // querying the events table.
                Long contextId = x_2.y(database, transportContext);
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                // LIMIT 1 stops after the first match, so the result is true exactly when one row
                // comes back. The finally block closes the cursor even if moveToNext throws.
                Cursor rawQuery = todayRepository.m().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                try {
                    return Boolean.valueOf(rawQuery.moveToNext());
                } finally {
                    rawQuery.close();
                }
            default:
                r0_2 limiter = (r0_2) first;
                ac.m_2 limit = (ac.m_2) second;
                o0_2 storageDao = (o0_2) o;
                limiter.getClass();
                String key = limit.b();
                // The message has n0_2.I applied and the value of limiter.b.a() stored through
                // n0_2.J before p() builds it. The return value of storageDao.J becomes the
                // result.
                com.google.protobuf.u_2.a_2 builder = n0_2.N();
                builder.r();
                n0_2.I((n0_2) builder.x);
                long now = limiter.b.a();
                builder.r();
                n0_2.J((n0_2) builder.x, now);
                return storageDao.J(key, (n0_2) builder.p());
        }
    }
}
