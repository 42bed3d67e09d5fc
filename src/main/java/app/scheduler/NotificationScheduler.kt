/*
 * Schedules a delivery period's notification. It reads that period's preference, computes the
 * delay until the preference's hour and minute, and saves the resulting time in the period's
 * shared preferences. It then enqueues a unique, delayed DailyNotificationWorker job, and when the
 * alarm repository has an entry for the period it also sets a wake-up alarm to AlarmReceiver ten
 * seconds later. scheduleAll2 repeats this for four periods, while scheduleNow2 hands the period
 * straight to NotificationArbiter with no delay.
 */
package app.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.alarm.AlarmReceiver
import app.alarm.AlarmRepository
import app.collections2.NotificationPreferenceRepository
import app.period.DeliveryPeriod
import app.share.CacheHelperHolder
import app.share.TimeUtils
import app.work.workNameForTag
import logtree.a_2
import rocks.tommylee.apps.zen.domain.notification.DailyNotificationWorker

class NotificationScheduler(
    private val workManager: WorkManager,
    val notificationPreferenceRepository: NotificationPreferenceRepository,
    private val alarmRepository: AlarmRepository
) {
    /**
     * After the first lookup, everything is keyed by the preference's activeDeliveryPeriod rather
     * than the period argument, so the work name, stored time and alarm all follow that value.
     */
    fun schedulePeriod(notificationSource: NotificationSource, period: DeliveryPeriod) {
        val notificationPreference = notificationPreferenceRepository.getNotificationPreference(period)
        a_2.a.a("teapot, $notificationPreference")

        if (notificationPreference.isActive()) {
            // Calculate the delay until the next notification
            val timeUntilResult = TimeUtils.timeUntil(notificationPreference.hour, notificationPreference.minute)
            val activeDeliveryPeriod = notificationPreference.activeDeliveryPeriod
            val workName = workNameForTag(activeDeliveryPeriod)

            // Delay written as [-]h:mm:ss
            val delaySeconds = timeUntilResult.untilNext.seconds
            val absSeconds = Math.abs(delaySeconds)
            // Example: 3725 seconds gives 3725/3600 = 1, 125/60 = 2 and 5, so "1:02:05". The sign
            // is removed here and restored in the log line, so -3725 appears as "-1:02:05".
            val delayText = String.format("%d:%02d:%02d", absSeconds / 3600, absSeconds % 3600 / 60, absSeconds % 60)

            CacheHelperHolder.instance.addToCache(
                "CACHE_KEY_SCHEDULER",
                listOfNotNull(
                    "Scheduling for WorkManager",
                    "Hour: ${notificationPreference.hour}",
                    "Minute: ${notificationPreference.minute}",
                    "Delay for: ${if (delaySeconds < 0L) "-$delayText" else delayText}",
                    "Period: ${activeDeliveryPeriod.name}"
                ),
                listOfNotNull(
                    "Class: ${this::class.java.simpleName}",
                    "Method: schedulePeriod()"
                )
            )

            // Store the next notification time
            val nextNotificationTime = timeUntilResult.time.toEpochMilli()
            // The preference is fetched again for activeDeliveryPeriod so the time is written to
            // that period's SharedPreferences under its nextNotificationTime key, and apply()
            // saves it asynchronously.
            val activePreference = notificationPreferenceRepository.getNotificationPreference(activeDeliveryPeriod)
            val editor = activePreference.sharedPreferences.edit()
            editor.putLong(activePreference.keys.nextNotificationTime.key, nextNotificationTime)
            editor.apply()

            // Build and enqueue the work request
            val workRequest = OneTimeWorkRequest.Builder(DailyNotificationWorker::class.java)
                .setInitialDelay(timeUntilResult.untilNext)
                .addTag(workName)
                .setInputData(workDataOf(
                    "period" to activeDeliveryPeriod.id,
                    "source" to notificationSource.name,
                    "WORK_START_TIME" to TimeUtils.currentTimeMillis(),
                    "immediate" to false
                ))
                .build()

            // REPLACE cancels any pending job with the same unique name, so rescheduling a period
            // leaves one job instead of stacking them.
            workManager.enqueueUniqueWork("${workName}_UNIQUE", ExistingWorkPolicy.REPLACE, listOf(workRequest))

            // Also set an alarm 10 seconds after the scheduled time
            val alarmTrigger = nextNotificationTime + (10 * 1000)
            // The trigger is the stored epoch-millisecond time plus 10000 ms, so a stored time of
            // 50000 gives 60000. If the period has no alarm entry, only the WorkManager job is
            // set.
            val alarmInfo = alarmRepository.findAlarm(activeDeliveryPeriod)
            if (alarmInfo != null) {
                a_2.a.a("Setting new alarm for ${activeDeliveryPeriod.name}")
                val application = alarmRepository.application
                val intent = Intent(application, AlarmReceiver::class.java)
                intent.action = alarmInfo.action
                // The same requestCode and action with FLAG_UPDATE_CURRENT reuse a matching
                // PendingIntent, so the new alarm supersedes this period's previous one.
                val pendingIntent = PendingIntent.getBroadcast(
                    application,
                    alarmInfo.requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                alarmRepository.prepareAlarm(alarmInfo)
                // RTC_WAKEUP with setAndAllowWhileIdle lets the wall-clock alarm wake the device
                // even while it is idle.
                alarmRepository.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTrigger, pendingIntent)
            }
        }
    }

    fun scheduleAll2() {
        CacheHelperHolder.instance.addToCache(
            "CACHE_KEY_SCHEDULER",
            listOfNotNull("Scheduling All"),
            listOfNotNull(
                "Class: ${this::class.java.simpleName}",
                "Method: scheduleAll()"
            )
        )

        // The order is fixed and every period uses DEFAULT_WORKER. Periods with an inactive
        // preference are skipped inside schedulePeriod.
        listOf(
            DeliveryPeriod.MORNING to NotificationSource.DEFAULT_WORKER,
            DeliveryPeriod.AFTERNOON to NotificationSource.DEFAULT_WORKER,
            DeliveryPeriod.EVENING to NotificationSource.DEFAULT_WORKER,
            DeliveryPeriod.EMERGENCY to NotificationSource.DEFAULT_WORKER
        ).forEach { (deliveryPeriod, notificationSource) ->
            schedulePeriod(notificationSource, deliveryPeriod)
        }
    }

    fun scheduleNow2(
        notificationSource: NotificationSource,
        deliveryPeriod: DeliveryPeriod
    ) {
        val notificationPreference = notificationPreferenceRepository.getNotificationPreference(deliveryPeriod)
        // Unlike schedulePeriod, this uses deliveryPeriod as given and enqueues no work, stores no
        // next time and sets no alarm.
        if (notificationPreference.isActive()) {
            // Send immediately
            NotificationArbiter.startNotifying2(
                notificationSource,
                deliveryPeriod
            )

            CacheHelperHolder.instance.addToCache(
                "IMMEDIATE",
                listOfNotNull(
                    "Schedule right this moment",
                    "Source: ${notificationSource.name}",
                    "Period: ${deliveryPeriod.name}"
                ),
                listOfNotNull(
                    "Class: ${this::class.java.simpleName}",
                    "Method: scheduleNow()"
                )
            )
        }
    }
}
