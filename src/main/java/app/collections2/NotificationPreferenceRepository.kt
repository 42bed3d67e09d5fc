/*
 * Builds a PreferenceNotification for each delivery period over the app's package-named shared
 * preferences, and writes a readable summary of a period's schedule. Each call to
 * getNotificationPreference creates a new wrapper that reads its values from preferences on
 * demand, so nothing is cached here.
 */
package app.collections2

import android.content.Context
import app.notification.DeliveryPeriod
import app.prefs.NotificationConstants
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import rocks.tommylee.apps.zen.R

class NotificationPreferenceRepository(
    private val context: Context,
    private val notificationConstants: NotificationConstants
) {

    /**
     * The file name "<packageName>_preferences" matches the one PinnedQuotePreferences opens, so
     * both classes read and write the same store.
     */
    private val preferences = context.getSharedPreferences("${context.packageName}_preferences",
        Context.MODE_PRIVATE
    )

    /**
     * ScheduledTimeCheckRepository walks the periods in this order.
     */
    val periods = listOf(
        DeliveryPeriod.MORNING,
        DeliveryPeriod.AFTERNOON,
        DeliveryPeriod.EVENING,
        DeliveryPeriod.EMERGENCY
    )

    fun getNotificationPreference(period: DeliveryPeriod): PreferenceNotification {
        // The when has no else branch, so adding a DeliveryPeriod value will not compile until a
        // branch is added here.
        return when (period) {
            DeliveryPeriod.EMERGENCY -> PreferenceNotification(preferences, notificationConstants.emergencySettings)
            DeliveryPeriod.MORNING -> PreferenceNotification(preferences, notificationConstants.morningSettings)
            DeliveryPeriod.AFTERNOON -> PreferenceNotification(preferences, notificationConstants.afternoonSettings)
            DeliveryPeriod.EVENING -> PreferenceNotification(preferences, notificationConstants.eveningSettings)
        }
    }

    fun getNotificationSummary(period: DeliveryPeriod): String {

        val active = getNotificationPreference(period).isActive()

        // An enabled period with hour 19 and minute 5 formats as "7:05 PM", using the default
        // locale's AM/PM marker, and goes into the summary string; a disabled period gets the
        // fixed turned-off text.
        return if (active) {
            val preference = getNotificationPreference(period)
            val time = LocalTime.of(preference.getHour(), preference.getMinute())
            val formatter = DateTimeFormatter.ofPattern("h:mm a")
            val formattedTime = formatter.format(time)
            context.getString(R.string.preference_notification_summary, formattedTime) ?: ""
        }
        else {
            context.getString(R.string.notification_summary_turned_off)
        }

    }

}
