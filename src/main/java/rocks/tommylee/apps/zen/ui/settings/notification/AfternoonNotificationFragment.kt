/*
 * Loads the afternoon screen's preference XML, then gives the shared base class its period and the
 * switch and hour preferences to wire.
 */
package rocks.tommylee.apps.zen.ui.settings.notification

import android.os.Bundle
import notification.NotificationSettings2
import period.DeliveryPeriod
import rocks.tommylee.apps.zen.R

/** On or off, delivery time and sound of the afternoon notification. */
class AfternoonNotificationFragment : NotificationSettings2() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Runs first, since the keys bound below name preferences in this hierarchy.
        setPreferencesFromResource(R.xml.notification_afternoon_preferences, rootKey)
        setPeriod(DeliveryPeriod.AFTERNOON)
        bindSwitchPreference(R.string.pref_deliver_daily_afternoon_notification)
        bindPreference(R.string.pref_preferred_notification_afternoon_hour)
    }
}
