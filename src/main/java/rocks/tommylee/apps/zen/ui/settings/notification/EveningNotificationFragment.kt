/*
 * Loads the evening screen's preference XML, then gives the shared base class its period and the
 * switch and hour preferences to wire.
 */
package rocks.tommylee.apps.zen.ui.settings.notification

import android.os.Bundle
import notification.NotificationSettings2
import period.DeliveryPeriod
import rocks.tommylee.apps.zen.R

/** On or off, delivery time and sound of the evening notification. */
class EveningNotificationFragment : NotificationSettings2() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // As in the other period screens, the XML loads before any binding.
        setPreferencesFromResource(R.xml.notification_evening_preferences, rootKey)
        setPeriod(DeliveryPeriod.EVENING)
        bindSwitchPreference(R.string.pref_deliver_daily_evening_notification)
        bindPreference(R.string.pref_preferred_notification_evening_hour)
    }
}
