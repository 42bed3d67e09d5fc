/*
 * Preference click listener shared by two screens: kind picks the action and target is the
 * fragment that action runs on. Clicks route through e, which either starts the donation activity
 * from the about screen or navigates from notification settings to the morning notification
 * screen. onPreferenceClick always reports the click as handled. The casts in e throw
 * ClassCastException when target does not match kind, so the two arguments must be chosen
 * together.
 */
package app.zen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.k0_2;
import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewerBinding;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;



import java.util.List;

import rocks.tommylee.apps.zen.R;
import rocks.tommylee.apps.zen.ui.about.AboutActivity;
import rocks.tommylee.apps.zen.ui.donation.DonationActivity;
import rocks.tommylee.apps.zen.ui.settings.notification.NotificationSettings;


public final class ZenCallbackAdapter implements Preference.OnPreferenceClickListener {

    /**
     * kind 3 needs an AboutPreferenceFragment as target; any other value needs a
     * NotificationSettings.
     */
    public final int kind;
    public final Object target;

    public ZenCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private static final void openDonation(ZenCallbackAdapter zenCallbackAdapter, AboutActivity.AboutPreferenceFragment aboutPreferenceFragment, Preference preference) {
        og.j.f("this$0", aboutPreferenceFragment);
        og.j.f("it", preference);
        // requireContext throws if the fragment is not attached, so this path only works while the
        // about screen is attached.
        Context context = aboutPreferenceFragment.requireContext();
        aboutPreferenceFragment.startActivity(new Intent(context, DonationActivity.class));
    }

    private static final void openMorningNotifications(ZenCallbackAdapter zenCallbackAdapter, NotificationSettings notificationSettings, Preference preference) {
        og.j.f("this$0", notificationSettings);
        og.j.f("it", preference);
        Bundle bundle = new Bundle();
        // The empty bundle passes no arguments to the destination, and the null options leave the
        // action's own navigation settings in effect.
        androidx.navigation.fragment.NavHostFragment.findNavController(notificationSettings).navigate(R.id.action_notificationSettings_to_morningNotificationFragment, bundle, null);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        e(preference);
        // Returning true tells the preference that the click was handled.
        return true;
    }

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
