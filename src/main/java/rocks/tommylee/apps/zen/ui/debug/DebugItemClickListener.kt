package rocks.tommylee.apps.zen.ui.debug

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.notification.DeliveryPeriod
import app.scheduler.NotificationScheduler
import app.scheduler.NotificationSource
import app.share.CacheHelperHolder
import app.share.TimeUtils
import billing.ConsumeProEntitlementCoroutine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import debugmenu.DebugModel
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import logging.CrashlyticsLogger
import logtree.Logger
import org.koin.java.KoinJavaComponent.get
import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity
import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity

/**
 * The debug list's taps (moved out of MultiActionHandler): dispatches on the id of the clicked
 * DebugModel.
 */
class DebugItemClickListener(private val activity: DebugActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Entries that are not a DebugModel give a null id and reach the toast branch instead of
        // throwing.
        val item = adapter.data[position] as? DebugModel
        val scheduler = get<NotificationScheduler>(NotificationScheduler::class.java)
        when (item?.id) {
            1 -> {
                val periods = listOf(
                    DeliveryPeriod.MORNING,
                    DeliveryPeriod.AFTERNOON,
                    DeliveryPeriod.EMERGENCY,
                    DeliveryPeriod.EVENING
                )
                // Schedules one of the four periods, picked at random on each click.
                scheduler.schedulePeriod(NotificationSource.DEBUG, periods.random())
            }
            2 -> activity.startActivity(Intent(activity, CacheActivity::class.java))
            3 -> {
                val repository = activity.viewModel.settings
                // The consume runs on the IO dispatcher, off the main thread; SupervisorJob keeps
                // its failure from cancelling siblings in this scope.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    ConsumeProEntitlementCoroutine(repository).invokeSuspend(this)
                }
            }
            4 -> checkStale(scheduler)
            5 -> activity.viewModel.scheduledTimeCheckRepository.initiateChecks(NotificationSource.DEBUG)
            6 -> {
                // The work tags and unique-work names to inspect go in as string array lists under
                // these two keys.
                val intent = Intent(activity, WorkManagerActivity::class.java)
                intent.putExtra(
                    "WORK_MANAGER_TAGS_LIST",
                    arrayListOf("PERIODIC_CHECKER_WORK", "NAME_UNIQUE_WORK_NOTIFICATION_MORNING")
                )
                intent.putExtra(
                    "WORK_MANAGER_UNIQUE_WORK_LIST",
                    arrayListOf("NAME_UNIQUE_WORK_NOTIFICATION_MORNING_UNIQUE", "PERIODIC_CHECKER_UNIQUE_NAME")
                )
                activity.startActivity(intent)
            }
            else -> Toast.makeText(activity, "No supported function", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reports a notification that has not gone out for three days or more, then resets every
     * period's timestamp and schedules again from the morning. The scheduler keeps no current
     * period, so the morning one (the only one on by default) is checked.
     */
    private fun checkStale(scheduler: NotificationScheduler) {
        val analytics = get<AnalyticsLogger>(AnalyticsLogger::class.java)
        val period = DeliveryPeriod.MORNING
        val periodTimestamps = scheduler.notificationPreferenceRepository.getNotificationPreference(period)
        val lastTimestampPreference = periodTimestamps.keys.timestamp
        val lastTimestamp = periodTimestamps.preferences.getLong(
            lastTimestampPreference.key,
            lastTimestampPreference.defaultValue
        )
        // Logged on every check, before staleness is known, with the current time; the
        // stale path logs the same event name again with the last timestamp.
        analytics.logEvent(
            "notification_stale",
            mapOf("value" to TimeUtils.formatTimestampLong(TimeUtils.currentTimeMillis()))
        )
        Logger.root.debug("Checking for stale schedule")
        // The reset below writes 0, so 0 means never stamped or already reset; that case
        // only schedules the next run.
        if (lastTimestamp != 0L) {
            val now = TimeUtils.currentTimeMillis()
            // Counts whole 24-hour spans and truncates: 71h59m apart gives 2 (not stale),
            // 72h gives 3 (stale).
            val isStale = ChronoUnit.DAYS.between(
                Instant.ofEpochMilli(lastTimestamp),
                Instant.ofEpochMilli(now)
            ) >= 3
            Logger.root.debug("stale yet: $isStale")
            if (isStale) {
                // Measured against Instant.now(), not the TimeUtils clock used for the
                // staleness test above.
                val minutesPassed = ChronoUnit.MINUTES.between(Instant.ofEpochMilli(lastTimestamp), Instant.now())
                val lastReadable = TimeUtils.formatTimestampLong(lastTimestamp)
                analytics.logEvent("notification_stale", mapOf("value" to lastReadable))
                val crashReporter = get<CrashlyticsLogger>(CrashlyticsLogger::class.java)
                val exception = RuntimeException("Last notification stale time is more than 3 days")
                // If localized FULL formatting throws, the report falls back to the current
                // time in the long format.
                val timeNow = try {
                    ZonedDateTime.now().format(
                        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL)
                            .withZone(ZoneId.systemDefault())
                    )
                } catch (e: Exception) {
                    TimeUtils.formatTimestampLong(TimeUtils.currentTimeMillis())
                }
                crashReporter.logNonFatal(
                    exception,
                    listOf(
                        "Time right now: $timeNow",
                        "Last timestamp readable: $lastReadable",
                        "Last timestamp: $lastTimestamp",
                        "Time passed in minute: $minutesPassed",
                        "Source: " + NotificationSource.DEBUG
                    )
                )
                // Clears lastTimestamp for every period, not just the checked one; commit()
                // writes synchronously, so all periods read 0 before the reschedule below.
                for (storedPeriod in scheduler.notificationPreferenceRepository.periods) {
                    val timestamps = scheduler.notificationPreferenceRepository.getNotificationPreference(storedPeriod)
                    val editor = timestamps.preferences.edit()
                    editor.putLong(timestamps.keys.timestamp.key, 0L)
                    editor.commit()
                }
                CacheHelperHolder.instance.addToCache(
                    "CACHE_KEY_SCHEDULER",
                    listOf("Reset All TimeStamp"),
                    listOf(
                        "Class: " + NotificationScheduler::class.java.simpleName,
                        "Method: resetAll()"
                    )
                )
                // After a reset, scheduling always restarts from MORNING.
                scheduler.schedulePeriod(NotificationSource.DEBUG, DeliveryPeriod.MORNING)
            } else {
                scheduler.schedulePeriod(NotificationSource.DEBUG, period)
                Logger.root.debug("Not stale yet. Rescheduling now for the near future.")
            }
        } else {
            scheduler.schedulePeriod(NotificationSource.DEBUG, period)
            Logger.root.debug("Still new. Not stale yet. Rescheduling now for the near future.")
        }
    }
}
