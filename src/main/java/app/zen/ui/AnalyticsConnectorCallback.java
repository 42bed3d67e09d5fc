/*
 * When the provider arrives through c, attachAnalytics takes the connector from it and registers a
 * fresh DeferredHandlerSlot under "clx". If that returns null, it registers under "crash" instead.
 * Only after one of these succeeds are a handler and a scheduler built. The target
 * DeferredCrashlyticsHandler's pending listeners are then handed to that handler.
 */
package app.zen.ui;

import android.util.Log;

import com.google.android.gms.internal.ads.i6_2;

import e2.t_2;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Firebase Crashlytics' callback for the deferred analytics connector (library internals, kept
 * out of the build; Crashlytics is not served). Moved out of ZenCallbackAdapter, whose kind 0
 * DeferredCrashlyticsHandler registered.
 */
public final class AnalyticsConnectorCallback implements bc.a_2.a_3 {

    public final Object target;

    public AnalyticsConnectorCallback(Object target) {
        this.target = target;
    }

    private static final void attachAnalytics(AnalyticsConnectorCallback zenCallbackAdapter, DeferredCrashlyticsHandler deferredCrashlyticsHandler, bc.b_2 provider) {
        ta.a_2.a_3 handle;
        Log.isLoggable("FirebaseCrashlytics", 3);
        ta.a_2 connector = (ta.a_2) provider.get();
        i6_2 logger = new i6_2(14, connector);
        DeferredHandlerSlot deferredHandlerSlot = new DeferredHandlerSlot();
        ta.a_2.a_3 registration = connector.e("clx", deferredHandlerSlot);
        // If both registrations return null, nothing is built, and the target's pending listeners
        // and handler stay as they were.
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = connector.e("crash", deferredHandlerSlot);
        } else {
            handle = registration;
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            t_2 handler = new t_2(14, 0);
            ab.c_2 scheduler = new ab.c_2(logger, TimeUnit.MILLISECONDS);
            // Under the target's lock, the pending listeners are passed on, and the slot and the
            // target are given the same handler and scheduler as one step.
            synchronized (deferredCrashlyticsHandler) {
                Iterator it = deferredCrashlyticsHandler.pendingListeners.iterator();
                while (it.hasNext()) {
                    handler.b((bb.a_2) it.next());
                }
                deferredHandlerSlot.handler = handler;
                deferredHandlerSlot.scheduler = scheduler;
                deferredCrashlyticsHandler.handler = handler;
                deferredCrashlyticsHandler.scheduler = scheduler;
            }
        }
    }

    @Override
    public final void c(bc.b_2 provider) {
        attachAnalytics(this, (DeferredCrashlyticsHandler) this.target, provider);
    }
}
