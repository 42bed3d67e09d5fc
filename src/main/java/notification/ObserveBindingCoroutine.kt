/*
 * While the settings fragment is at least STARTED, collects the view model's uiState and enables
 * or disables the afternoon, evening and emergency preferences to match
 * isExtraNotificationAllowed. Collection stops below STARTED and starts again on return, and the
 * call suspends until the lifecycle is destroyed.
 */
package notification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.Preference
import kotlinx.coroutines.flow.collectLatest
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.settings.notification.NotificationSettings

suspend fun NotificationSettings.observeBinding() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collectLatest { notificationSettingState ->
            val enabled = notificationSettingState.isExtraNotificationAllowed
            findPreference<Preference>(getString(R.string.pref_notification_afternoon))?.isEnabled = enabled
            findPreference<Preference>(getString(R.string.pref_notification_evening))?.isEnabled = enabled
            findPreference<Preference>(getString(R.string.pref_notification_emergency_wisdom))?.isEnabled = enabled
        }
    }
}
