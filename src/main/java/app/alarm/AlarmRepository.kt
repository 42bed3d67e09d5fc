package app.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import period.DeliveryPeriod

/**
 * The backup alarm of a delivery period: the action and request code of its AlarmReceiver intent.
 */
data class AlarmInfo(val action: String, val requestCode: Int)

/**
 * Finds the backup alarm of each delivery period, which NotificationScheduler sets next to the
 * period's work request.
 */
class AlarmRepository(val application: Application) {

    val alarmManager: AlarmManager =
        application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun findAlarm(period: DeliveryPeriod): AlarmInfo? =
        AlarmInfo("app.alarm.ACTION_NOTIFICATION_${period.name}", ALARM_REQUEST_CODE + period.ordinal)

    /**
     * Cancels the alarm set earlier for this info, so only the new time stays set.
     */
    fun prepareAlarm(alarmInfo: AlarmInfo) {
        val intent = Intent(application, AlarmReceiver::class.java)
        intent.action = alarmInfo.action
        PendingIntent.getBroadcast(
            application,
            alarmInfo.requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )?.let { alarmManager.cancel(it) }
    }

    companion object {
        private const val ALARM_REQUEST_CODE = 4100
    }
}
