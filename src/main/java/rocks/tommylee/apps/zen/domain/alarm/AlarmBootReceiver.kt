/*
 * Reacts to the device's boot-completed broadcast by logging a diagnostic entry to the shared
 * cache. It then asks the injected ScheduledTimeCheckRepository to run its schedule checks, tagged
 * with the ALARM source, and ignores every other broadcast action.
 */
package rocks.tommylee.apps.zen.domain.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.scheduler.NotificationSource
import app.collections2.ScheduledTimeCheckRepository
import app.share.CacheHelperHolder
import app.share.TimeUtils

class AlarmBootReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved lazily through Koin the first time it is read, which here happens when the log
     * message interpolates it.
     */
    private val dependency: ScheduledTimeCheckRepository by inject()

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Any other action delivered to this receiver returns without logging or running checks.
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {
            CacheHelperHolder.addToCache(
                "ALARM_CHECK",
                listOfNotNull(
                    "AlarmBootReceiver is called - User restarted",
                    "Is injected? $dependency",
                    "Called Time: ${TimeUtils.formatTimestampLong(TimeUtils.currentTimeMillis())}"
                ),
                listOfNotNull(
                    "Class: AlarmBootReceiver",
                    "Method: onReceive()"
                )
            )

            // Runs only after the log entry is stored, and passes ALARM rather than a worker
            // source so the checks can tell who triggered them.
            dependency.initiateChecks(NotificationSource.ALARM)
        }
    }
}
