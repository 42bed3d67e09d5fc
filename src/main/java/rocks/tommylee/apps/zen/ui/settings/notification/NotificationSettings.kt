/*
 * Sets up the notification settings list: tap handlers for each period entry and the notice, a
 * change listener on the sticky notification, a premium binding collected for the view's lifetime,
 * and period summaries refreshed from the view model on every resume.
 */
package rocks.tommylee.apps.zen.ui.settings.notification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.invalidation.DispatchingListener
import app.zen.ui.ZenCallbackAdapter
import kotlinx.coroutines.launch
import notification.NotificationSettingsViewModel
import notification.observeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import period.DeliveryPeriod
import rocks.tommylee.apps.zen.R

/**
 * The notification settings: one entry per period, each opening that period's screen, and a notice
 * about notifications. Without premium only the morning entry is enabled (observeBinding).
 */
class NotificationSettings : PreferenceFragmentCompat() {

    /**
     * Resolved lazily by Koin on first access.
     */
    val viewModel: NotificationSettingsViewModel by viewModel()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.notification_preferences, rootKey)
        // In the Settings tab the entries open their screens by the nav host's actions; on the
        // intro's own screen, which has no nav host, by the entries' fragment attributes.
        if (parentFragment is NavHostFragment) {
            // The morning entry gets ZenCallbackAdapter rather than a nav action, unlike the three
            // others.
            onClick(R.string.pref_notification_morning, ZenCallbackAdapter(0, this))
            onClick(R.string.pref_notification_afternoon, NotificationPeriodClickListener(this, R.id.action_notificationSettings_to_afternoonNotificationFragment))
            onClick(R.string.pref_notification_evening, NotificationPeriodClickListener(this, R.id.action_notificationSettings_to_eveningNotificationFragment))
            onClick(R.string.pref_notification_emergency_wisdom, NotificationPeriodClickListener(this, R.id.action_notificationSettings_to_emergencyNotificationFragment))
        }
        // Bound outside the nav-host check, so the notice dialog works on both screens.
        onClick(R.string.pref_notification_notice, NotificationNoticeClickListener(this))
        // Looked up by a literal key, not a string resource; a missing preference is skipped.
        findPreference<Preference>("pref_sticky_notification")?.onPreferenceChangeListener = DispatchingListener(1, this)
    }

    private fun onClick(key: Int, listener: Preference.OnPreferenceClickListener) {
        // A key without a matching preference leaves nothing bound and throws nothing.
        findPreference<Preference>(getString(key))?.onPreferenceClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and starts
        // again with a new view.
        viewLifecycleOwner.lifecycleScope.launch { observeBinding() }
    }

    override fun onResume() {
        // Runs on every resume, so summaries reflect changes made on a period screen after
        // navigating back.
        super.onResume()
        updateSummary(R.string.pref_notification_morning, DeliveryPeriod.MORNING)
        updateSummary(R.string.pref_notification_afternoon, DeliveryPeriod.AFTERNOON)
        updateSummary(R.string.pref_notification_evening, DeliveryPeriod.EVENING)
        updateSummary(R.string.pref_notification_emergency_wisdom, DeliveryPeriod.EMERGENCY)
    }

    private fun updateSummary(key: Int, period: DeliveryPeriod) {
        findPreference<Preference>(getString(key))?.summary = viewModel.getPeriodText(period)
    }
}
