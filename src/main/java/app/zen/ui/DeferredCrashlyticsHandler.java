/*
 * Holds volatile handler and scheduler fields that start as default objects, plus a list of
 * pending listeners, and registers an AnalyticsConnectorCallback with the deferred provider.
 */
package app.zen.ui;

import androidx.lifecycle.k0_2;

import java.util.ArrayList;

public final class DeferredCrashlyticsHandler {
    public volatile bb.b_2 handler;
    public final bc.a_2<ta.a_2> handlerProvider;
    public final ArrayList pendingListeners;
    public volatile ab.a_2 scheduler;

    public DeferredCrashlyticsHandler(bc.a_2<ta.a_2> deferredConnector) {
        bb.c_2 initialHandler = new bb.c_2();
        k0_2 initialScheduler = new k0_2();
        this.handlerProvider = deferredConnector;
        this.handler = initialHandler;
        this.pendingListeners = new ArrayList();
        this.scheduler = initialScheduler;
        // Registration is the last step, so any callback that reaches this object finds every
        // field already assigned.
        deferredConnector.a(new AnalyticsConnectorCallback(this));
    }
}
