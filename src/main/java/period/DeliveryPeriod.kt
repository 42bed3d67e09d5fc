package period

import rocks.tommylee.apps.zen.R

/**
 * The four delivery periods, in the order the checks walk them. id is the period's timing
 * preference key resource, which DailyNotificationWorker maps back to the period.
 */
enum class DeliveryPeriod(val id: Int) {
    MORNING(R.string.pref_notification_timing),
    AFTERNOON(R.string.pref_notification_afternoon_timing),
    EVENING(R.string.pref_notification_evening_timing),
    EMERGENCY(R.string.pref_notification_emergency_timing)
}
