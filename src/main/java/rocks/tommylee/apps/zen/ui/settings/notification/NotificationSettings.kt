package rocks.tommylee.apps.zen.ui.settings.notification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.invalidation.DispatchingListener
import kotlinx.coroutines.launch
import notification.NotificationSettingsViewModel
import notification.observeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import period.DeliveryPeriod
import rocks.tommylee.apps.zen.R

/**
 * The notification settings: one entry per period, each opening that period's screen. Without
 * premium only the morning entry is enabled (observeBinding).
 */
class NotificationSettings : PreferenceFragmentCompat() {

    val viewModel: NotificationSettingsViewModel by viewModel()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.notification_preferences, rootKey)
        findPreference<Preference>("pref_sticky_notification")?.onPreferenceChangeListener = DispatchingListener(1, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { observeBinding() }
    }

    override fun onResume() {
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
