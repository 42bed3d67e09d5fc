package rocks.tommylee.apps.zen.domain.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import delivery.DeliveryPeriod
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rocks.tommylee.apps.zen.R
import app.scheduler.NotificationSource
import app.collections2.ScheduledTimeCheckRepository
import app.share.CacheHelperHolder
import app.share.TimeUtils

/**
 * The worker that runs the notification checks in the background.
 *
 * It will instruct the [ScheduledTimeCheckRepository] to run the checks for schedule delivery
 * @param ctx The [Context] object
 * @param params The [WorkerParameters]
 */
class DailyNotificationWorker(
    ctx: Context,
    private val params: WorkerParameters,
) : CoroutineWorker(ctx, params), KoinComponent {

    private val dependency: ScheduledTimeCheckRepository by inject()

    override suspend fun doWork(): Result {
        // Get the time that this worker was started
        val startTime = inputData.getLong("WORK_START_TIME", 0L)
        // Get the period from the params
        val period = params.inputData.keyValueMap["period"]
        // The value is read raw from the map. Anything that is not an Int, including a missing
        // key, falls back to the morning timing resource id.
        val realPeriod = when (period) {
            is Int -> period
            else -> R.string.pref_notification_timing
        }
        // Get the source from the params
        val source = params.inputData.getString("source")
            ?: "DEFAULT_WORKER"

        // Get the immediate from the params
        // Falls back to false when the flag is missing
        val isImmediate = params.inputData.keyValueMap["immediate"] as? Boolean ?: false

        // Keys are string resource ids, not minutes or hours. Any id not listed here also maps to
        // MORNING.
        val delivery = when (realPeriod) {
            // should receive notification in the morning
            R.string.pref_notification_timing -> DeliveryPeriod.MORNING
            // should receive notification in the afternoon
            R.string.pref_notification_afternoon_timing -> DeliveryPeriod.AFTERNOON
            // should receive notification in the evening
            R.string.pref_notification_evening_timing -> DeliveryPeriod.EVENING
            // emergency delivery timing
            R.string.pref_notification_emergency_timing -> DeliveryPeriod.EMERGENCY
            else -> DeliveryPeriod.MORNING
        }

        // The "source" input, or its fallback, must exactly match a NotificationSource constant
        // name. Otherwise valueOf throws IllegalArgumentException and doWork never returns a
        // Result.
        val sched = NotificationSource.valueOf(source)

        CacheHelperHolder.addToCache(
            "WORKER",
            listOfNotNull(
                "DailyNotificationWorker is called",
                "Source: ${sched.name}",
                "Period: ${delivery.name}",
                "Immediate: $isImmediate",
                "Started Time: ${TimeUtils.formatTimestampLong(startTime)}",
            ),
            listOfNotNull(
                "Class: DailyNotificationWorker",
                "Method: doWork()"
            )
        )

        dependency.initiateChecks(sched)

        // The output echoes the requested start time next to the actual run time, so the delay
        // between them can be read from the finished work.
        val workData = workDataOf(
            "WORK_START_TIME" to startTime,
            "WORK_RAN_TIME" to TimeUtils.currentTimeMillis(),
        )

        // Success is returned whenever the checks return. An exception from them escapes doWork
        // instead.
        return Result.success(workData)
    }

}
