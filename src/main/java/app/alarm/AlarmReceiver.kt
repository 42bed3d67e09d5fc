/*
 * On every broadcast it receives, this receiver starts the scheduled-time notification checks and
 * tags them with the alarm source.
 */
package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.collections2.ScheduledTimeCheckRepository
import app.scheduler.NotificationSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives a period's backup alarm and runs the notification checks.
 */
class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves this lazily, on first use inside onReceive.
     */
    private val dependency: ScheduledTimeCheckRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        dependency.initiateChecks(NotificationSource.ALARM)
    }
}
