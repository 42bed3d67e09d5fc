package rocks.tommylee.apps.zen.domain.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.scheduler.NotificationSource
import app.collections2.ScheduledTimeCheckRepository
import app.share.CacheHelperHolder
import app.share.TimeUtils

/**
 * The periodic worker that will periodically run in the background.
 *
 * It will instruct the [ScheduledTimeCheckRepository] to run the checks for schedule delivery
 * @param ctx The [Context] object
 * @param params The [WorkerParameters]
 */
class PeriodicCheckWorker(
    ctx: Context,
    params: WorkerParameters,
) : CoroutineWorker(ctx, params), KoinComponent {

    private val dependency: ScheduledTimeCheckRepository by inject()

    override suspend fun doWork(): Result {
        // Get the time that this worker was started
        val startTime = inputData.getLong("WORK_START_TIME", 0L)

        CacheHelperHolder.addToCache(
            "WORKER",
            listOfNotNull(
                "Hourly worker is called.",
                "Started Time: ${TimeUtils.formatTimestampLong(startTime)}",
            ),
            listOfNotNull(
                "Class: PeriodicCheckWorker",
                "Method: doWork()"
            )
        )

        // The source is always PERIODIC_WORKER, whatever the input data holds.
        dependency.initiateChecks(NotificationSource.PERIODIC_WORKER)

        // The output echoes the requested start time next to the actual run time for later
        // comparison.
        val workData = workDataOf(
            "WORK_START_TIME" to startTime,
            "WORK_RAN_TIME" to TimeUtils.currentTimeMillis(),
        )

        // No retry path. Once the checks return, the run counts as successful.
        return Result.success(workData)
    }

}
