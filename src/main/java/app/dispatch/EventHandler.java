/*
 * Implements six callback interfaces in one class that holds a kind and two untyped operands. Each
 * interface method casts first and second to the types that method expects. Only e() branches on
 * kind; the other methods ignore it, so a caller must build the instance with operands that match
 * the interface it will be used through. The database callback inserts a buffered ping row and
 * then asks a worker to process it.
 */
package app.dispatch;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.i62;
import com.google.android.gms.internal.ads.j62;
import com.google.android.gms.internal.ads.l30;
import com.google.android.gms.internal.ads.ra2;
import com.google.android.gms.internal.ads.rm0;
import com.google.android.gms.internal.ads.ty0;
import com.google.android.gms.internal.ads.u40;
import com.google.android.gms.internal.ads.ue0;
import com.google.android.gms.internal.ads.uy0;
import com.google.android.gms.internal.ads.zd1;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.dispatch.d1_2;
import app.dispatch.e0_2;
import app.dispatch.u0_2;
import app.dispatch.v0_2;

public final class EventHandler implements u40, l30, zd1, rm0, vb.b_2, h2.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The no-argument form uses kind 0 with an empty ConcurrentHashMap and a zero counter as its
     * operands.
     */
    public EventHandler() {
        this.kind = 0;
        this.first = new ConcurrentHashMap<>();
        this.second = new AtomicInteger(0);
    }

    public EventHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 5 makes e() only cast the listener, so these operands are not read by e().
     */
    public EventHandler(i62 o, String key) {
        this.kind = 5;
        this.first = o;
        this.second = key;
    }

    @Override
    public final Object e_4(Object input) {
        // Expects first to be a ty0 and second to be the uy0 ping, with the input being an open
        // SQLiteDatabase.
        ty0 store = (ty0) this.first;
        uy0 ping = (uy0) this.second;
        SQLiteDatabase db = (SQLiteDatabase) input;
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(ping.a));
        values.put("gws_query_id", ping.b);
        values.put("url", ping.c);
        // The state is stored one lower than ping.d, so d=1 is stored as 0 and d=3 as 2.
        values.put("event_state", Integer.valueOf(ping.d - 1));
        db.insert("offline_buffered_pings", null, values);
        d1_2 unusedUtil = x6.r.z.c;
        Context ctx = store.w;
        e0_2 worker = d1_2.C(ctx);
        // The row is already inserted before this point. If no worker is available, nothing
        // further is scheduled, and a RemoteException goes to u0_2.i() rather than propagating.
        if (worker != null) {
            try {
                worker.zze(new x7.b_2<>(ctx));
            } catch (RemoteException e) {
                u0_2.i();
            }
        }
        return null;
    }

    @Override
    public final void e(Object listener) {
        Object value = this.second;
        switch (this.kind) {
            case 4:
                {
                    i62 info = (i62) this.first;
                    ra2 extra = (ra2) value;
                    ((j62) listener).e(info, extra);
                    return;
                }
            case 5:
                {
                    j62 unusedListener = (j62) listener;
                    return;
                }
            default:
                {
                    // Every kind other than 4 and 5 expects second to be a ue0 event, which is
                    // passed to the listener's j.
                    ue0 event = (ue0) value;
                    ((j62) listener).j(event);
                    int unusedCode = event.a;
                    return;
                }
        }
    }

    @Override
    public final Object get() {
        a8.a_2 module = (a8.a_2) this.first;
        Application application = (Application) ((zf.a_2) this.second).get();
        // first is cast but not used; only the Application from the provider is needed for the
        // store file.
        return new wb.j0_2(application, "fiam_impressions_store_file");
    }

    @Override
    public final View getRoot() {
        // Valid only when first holds a FrameLayout; any other object throws ClassCastException.
        return (FrameLayout) first;
    }

    @Override
    public final boolean h(String value) {
        Context context = (Context) this.first;
        String target = (String) this.second;
        v0_2 unusedHandler = d1_2.i;
        d1_2 unusedUtil = x6.r.z.c;
        d1_2.f(context, target, value);
        // Returns true regardless of what d1_2.f does with the context, target and value.
        return true;
    }

    @Override
    public final void k(ha0 target) {
        // Passes the fixed key "am" with first as a String and second as a Bundle.
        target.W2("am", (String) first, (Bundle) second);
    }
}
