package app.zen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.l0_2;
import androidx.lifecycle.k0_2;
import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

import app.databinding.ViewerBinding;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.google.android.gms.internal.ads.i6_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import e2.t_2;

import og.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.about.AboutActivity;
import rocks.tommylee.apps.zen.ui.donation.DonationActivity;
import rocks.tommylee.apps.zen.ui.settings.notification.NotificationSettings;


/**
 * One adapter serves several callback interfaces. Each entry point casts target to the type that
 * callback expects, so a mismatched target throws ClassCastException.
 */
public final class ZenCallbackAdapter implements bc.a_2.a_3, r8.e_2, Preference.e_2 {

    public final int kind;
    public final Object target;

    public ZenCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private static final void openDonation(ZenCallbackAdapter zenCallbackAdapter, AboutActivity.AboutPreferenceFragment aboutPreferenceFragment, Preference preference) {
        Intrinsics.f("this$0", aboutPreferenceFragment);
        Intrinsics.f("it", preference);
        Context context = aboutPreferenceFragment.requireContext();
        aboutPreferenceFragment.startActivity(new Intent(context, DonationActivity.class));
    }

    private static final void openMorningNotifications(ZenCallbackAdapter zenCallbackAdapter, NotificationSettings notificationSettings, Preference preference) {
        Intrinsics.f("this$0", notificationSettings);
        Intrinsics.f("it", preference);
        Bundle bundle = new Bundle();
        pa.b_2.B(notificationSettings).l(R.id_2.action_notificationSettings_to_morningNotificationFragment, bundle, null);
    }

    /**
     * Registers under "clx" and falls back to "crash" when that returns null. If both return null,
     * the constructor's handler and scheduler stay in place.
     */
    private static final void attachAnalytics(ZenCallbackAdapter zenCallbackAdapter, DeferredCrashlyticsHandler deferredCrashlyticsHandler, bc.b_2 provider) {
        ta.a_2.a_3 handle;
        Log.isLoggable("FirebaseCrashlytics", 3);
        ta.a_2 connector = (ta.a_2) provider.get();
        i6_2 logger = new i6_2(14, connector);
        DeferredHandlerSlot deferredHandlerSlot = new DeferredHandlerSlot();
        ta.a_2.a_3 registration = connector.e("clx", deferredHandlerSlot);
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
            // Queued listeners are handed to the new handler under the owner's lock. Only then are
            // the handler and scheduler published to the slot and the owner.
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
    public final void b(Object obj) {
        // Delivers at most one value. The emitter is swapped to DISPOSED before delivery, so a
        // repeat call or a call after disposal sends nothing.
        of.b_2.a_2 emitter = (of.b_2.a_2) this.target;
        Object current = emitter.get();
        if_.b_2 disposed = if_.b_2.DISPOSED;
        if (current != disposed) {
            ff.b_2 previous = (ff.b_2) emitter.getAndSet(disposed);
            if (previous != disposed) {
                df.j observer = emitter.w;
                try {
                    // A null value is reported as an error instead of being passed on.
                    if (obj == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer.b(obj);
                    }
                } finally {
                    // The previous resource is released after delivery, even if the observer
                    // throws.
                    if (previous != null) {
                        previous.g();
                    }
                }
            }
        }
        emitter.a();
    }

    @Override
    public final void c(bc.b_2 provider) {
        attachAnalytics(this, (DeferredCrashlyticsHandler) this.target, provider);
    }

    @Override
    public final void e(Preference preference) {
        // Kind 3 opens donations. Every other kind treats target as
        // NotificationSettings.
        switch (this.kind) {
            case 3:
                openDonation(this, (AboutActivity.AboutPreferenceFragment) this.target, preference);
                return;
            default:
                openMorningNotifications(this, (NotificationSettings) this.target, preference);
                return;
        }
    }
}
