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
import app.settings.dialogs.BackupCategoryChosenListener;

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
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment;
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

    public static final void showBackupDialog(ZenCallbackAdapter zenCallbackAdapter, SettingsMainFragment settingsMainFragment, Preference preference) {
        Intrinsics.f("this$0", settingsMainFragment);
        Intrinsics.f("it", preference);
        // Both backup options start checked.
        int[] initialSelection = new int[]{0, 1};
        Context fragmentContext = settingsMainFragment.requireContext();
        Intrinsics.e("requireContext()", fragmentContext);
        y3.d_2 dialog = new y3.d_2(fragmentContext);
        y3.d_2.d(dialog, R.string.dialog_backup_title, null, 2);
        y3.d_2.a(dialog, R.string.dialog_backup_message, null, 6);
        Integer valueOf = Integer.valueOf(R.array.backup_options);
        BackupCategoryChosenListener backupCategoryChosenListener = new BackupCategoryChosenListener(settingsMainFragment);
        if (valueOf != null) {
            Context context = dialog.I;
            Intrinsics.g("$this$getStringArray", context);
            String[] stringArray = context.getResources().getStringArray(valueOf.intValue());
            Intrinsics.b("resources.getStringArray(res)", stringArray);
            List items = eg.j.F0(stringArray);
            // If the dialog already has a list adapter, its items and listener are replaced in
            // place. That adapter must be a multi-choice one, otherwise this throws.
            if (ai.d_2.r(dialog) != null) {
                String[] updatedStringArray = context.getResources().getStringArray(valueOf.intValue());
                Intrinsics.b("resources.getStringArray(res)", updatedStringArray);
                List updatedItems = eg.j.F0(updatedStringArray);
                RecyclerView.e_2 listAdapter = ai.d_2.r(dialog);
                if (listAdapter instanceof a4.c_2) {
                    a4.c_2 multiChoiceAdapter = (a4.c_2) listAdapter;
                    multiChoiceAdapter.getClass();
                    multiChoiceAdapter.g = updatedItems;
                    multiChoiceAdapter.j_2 = backupCategoryChosenListener;
                    multiChoiceAdapter.l();
                } else {
                    throw new IllegalStateException("updateListItemsMultiChoice(...) can't be used before you've created a multiple choice list dialog.".toString());
                }
            } else {
                u_2.g("which", 1);
                k0_2.I(dialog, 1).setEnabled(true);
                a4.c_2 multiChoiceAdapter = new a4.c_2(dialog, items, null, initialSelection, true, false, backupCategoryChosenListener);
                DialogContentLayout contentLayout = dialog.D.getContentLayout();
                contentLayout.getClass();
                // The list view is created once per content layout and reused on later calls.
                if (contentLayout.A == null) {
                    DialogRecyclerView recyclerView = (DialogRecyclerView) LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.md_dialog_stub_recyclerview, contentLayout, false);
                    recyclerView.getClass();
                    recyclerView.Z0 = new a4.b_2(dialog);
                    recyclerView.setLayoutManager(new LinearLayoutManager());
                    contentLayout.A = recyclerView;
                    contentLayout.addView(recyclerView);
                }
                RecyclerView listView = contentLayout.A;
                if (listView != null) {
                    listView.setAdapter(multiChoiceAdapter);
                }
            }
            y3.d_2.c(dialog, R.string.dialog_ok, null, null, 6);
            y3.d_2.b(dialog, R.string.dialog_no, null, 6);
            dialog.show();
            return;
        }
        throw new IllegalArgumentException("listItemsMultiChoice".concat(": You must specify a resource ID or literal value"));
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
        // Kind 3 opens donations and kind 6 the backup dialog. Every other kind treats target as
        // NotificationSettings.
        switch (this.kind) {
            case 3:
                openDonation(this, (AboutActivity.AboutPreferenceFragment) this.target, preference);
                return;
            case 6:
                showBackupDialog(this, (SettingsMainFragment) this.target, preference);
                return;
            default:
                openMorningNotifications(this, (NotificationSettings) this.target, preference);
                return;
        }
    }
}
