package app.invalidation

import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import app.adapter.BaseListAdapter
import app.ads.util.AdsUtils
import app.callback.EmptyCallbacks
import app.consent.ConsentInfo
import app.consent.ConsentStatus
import app.crashreport.SessionReport
import app.debug.DebugItem
import app.dialog.InfoDialog
import app.eventstore.EventStore
import app.extensions.resolveDrawable
import app.extensions.showToast
import app.functional.Mapper
import app.functions.ValueConsumer
import app.handler.CompletionCallback
import app.listener.ItemClickListener
import app.logging.DebugLog
import app.mapper.StatusMapper
import app.navigation.NavigationUtils
import app.period.NotificationPeriod
import app.scheduler.NotificationScheduler
import app.scheduler.ScheduleManager
import app.scheduler.ScheduleSource
import app.stream.FromAction
import app.stream.ObserveStep
import app.stream.PeekStep
import app.tasks.TaskContinuation
import app.tasks.TaskHandle
import app.tracking.ConsentSavedCallback
import app.tracking.ConsentStatusHolder
import app.tracking.ConsentUpdateHandler
import app.tracking.DeviceCheck
import app.tracking.TrackingCallbacks
import app.tracking.WriteConsentAction
import app.util.CacheLogger
import app.share.TimeUtils
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity
import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.debug.DebugActivity
import rocks.tommylee.apps.zen.ui.settings.notification.NotificationSettings

/**
 * Shared handler whose behaviour depends on [kind]; [target] is the object the action works on.
 */
class MultiActionHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Mapper, EventStore.CursorFunction, TaskContinuation, ItemClickListener, Preference.e_2, ValueConsumer {

    /**
     * Dispatches on the id of the clicked DebugItem; target must be a DebugActivity or the cast
     * throws.
     */
    override fun onItemClick(adapter: BaseListAdapter, view: View, position: Int) {
        val activity = target as DebugActivity
        // Entries that are not a DebugItem give a null id and reach the toast branch instead of
        // throwing.
        val item = adapter.data[position] as? DebugItem
        when (item?.id) {
            1 -> {
                val periods = listOf(
                    NotificationPeriod.MORNING,
                    NotificationPeriod.AFTERNOON,
                    NotificationPeriod.EMERGENCY,
                    NotificationPeriod.EVENING
                )
                // Schedules one of the four periods, picked at random on each click.
                activity.scheduleManager.schedule(ScheduleSource.DEBUG, periods.random())
            }
            2 -> activity.startActivity(Intent(activity, CacheActivity::class.java))
            3 -> {
                val repository = activity.viewModel.repository
                // The refresh runs on the IO dispatcher, off the main thread; SupervisorJob keeps
                // its failure from cancelling siblings in this scope.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { repository.refresh() }
            }
            4 -> {
                val scheduleManager = NotificationScheduler.getInstance()
                val period = NotificationScheduler.currentPeriod
                val periodTimestamps = scheduleManager.timestampStore.forPeriod(period)
                val lastTimestampPreference = periodTimestamps.keys.lastTimestamp
                val lastTimestamp = periodTimestamps.preferences.getLong(
                    lastTimestampPreference.key,
                    lastTimestampPreference.defaultValue
                )
                // Logged on every check, before staleness is known, with the current time; the
                // stale path logs the same event name again with the last timestamp.
                NotificationScheduler.analytics.logEvent(
                    "notification_stale",
                    mapOf("value" to TimeUtils.formatTime(TimeUtils.currentTimeMillis()))
                )
                DebugLog.log("Checking for stale schedule")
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
                    DebugLog.log("stale yet: $isStale")
                    if (isStale) {
                        // Measured against Instant.now(), not the TimeUtils clock used for the
                        // staleness test above.
                        val minutesPassed = ChronoUnit.MINUTES.between(Instant.ofEpochMilli(lastTimestamp), Instant.now())
                        val lastReadable = TimeUtils.formatTime(lastTimestamp)
                        NotificationScheduler.analytics.logEvent("notification_stale", mapOf("value" to lastReadable))
                        val crashReporter = NotificationScheduler.crashReporter
                        val exception = RuntimeException("Last notification stale time is more than 3 days")
                        // If localized FULL formatting throws, the report falls back to
                        // TimeUtils.nowReadable().
                        val timeNow = try {
                            ZonedDateTime.now().format(
                                DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL)
                                    .withZone(ZoneId.systemDefault())
                            )
                        } catch (e: Exception) {
                            TimeUtils.nowReadable()
                        }
                        crashReporter.report(
                            exception,
                            listOf(
                                "Time right now: $timeNow",
                                "Last timestamp readable: $lastReadable",
                                "Last timestamp: $lastTimestamp",
                                "Time passed in minute: $minutesPassed",
                                "Source: " + NotificationScheduler.source
                            )
                        )
                        // Reset the stored timestamp of every period
                        val timestampStore = NotificationScheduler.getInstance().timestampStore
                        // Clears lastTimestamp for every period, not just the current one;
                        // commit() writes synchronously, so all periods read 0 before the
                        // reschedule below.
                        for (storedPeriod in timestampStore.periods) {
                            val timestamps = timestampStore.forPeriod(storedPeriod)
                            val editor = timestamps.preferences.edit()
                            editor.putLong(timestamps.keys.lastTimestamp.key, 0L)
                            editor.commit()
                        }
                        CacheLogger.log(
                            "CACHE_KEY_SCHEDULER",
                            listOf("Reset All TimeStamp"),
                            listOf(
                                "Class: " + ScheduleManager::class.java.simpleName,
                                "Method: resetAll()"
                            )
                        )
                        // After a reset, scheduling always restarts from MORNING, whatever the
                        // current period was.
                        NotificationScheduler.reschedule(ScheduleSource.DEBUG, NotificationPeriod.MORNING)
                    } else {
                        NotificationScheduler.getInstance().scheduleNext()
                        DebugLog.log("Not stale yet. Rescheduling now for the near future.")
                    }
                } else {
                    NotificationScheduler.getInstance().scheduleNext()
                    DebugLog.log("Still new. Not stale yet. Rescheduling now for the near future.")
                }
            }
            5 -> activity.viewModel.notificationSender.send(ScheduleSource.DEBUG)
            6 -> {
                // The work tags and unique-work names to inspect go in as string array lists under
                // these two keys.
                val intent = Intent(activity, WorkManagerActivity::class.java)
                intent.putExtra(
                    "WORK_MANAGER_TAGS_LIST",
                    arrayListOf("PERIODIC_CHECKER_WORK", "WORK_TAG_QUOTE_NOTIFICATION")
                )
                intent.putExtra(
                    "WORK_MANAGER_UNIQUE_WORK_LIST",
                    arrayListOf("NAME_UNIQUE_WORK_NOTIFICATION_MORNING", "PERIODIC_CHECKER_UNIQUE_NAME")
                )
                activity.startActivity(intent)
            }
            else -> showToast(activity, "No supported function")
        }
    }

    /**
     * kind picks the target type: 0 a ConsentStatusHolder, 1 a ConsentUpdateHandler, anything else
     * a DeviceCheck. value must be a ConsentStatus for 0 and a ConsentInfo otherwise, or the cast
     * throws.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> (target as ConsentStatusHolder).status = StatusMapper.map(value as ConsentStatus)
            1 -> with(target as ConsentUpdateHandler) {
                value as ConsentInfo
                val writer = store.writer
                // Each step wraps the previous one, so the write runs first and the peek callbacks
                // follow it; nothing runs until subscribe() at the end.
                val writeStep = FromAction(WriteConsentAction(writer, value))
                val savedStep = PeekStep(writeStep, EmptyCallbacks.EMPTY_CONSUMER, ConsentSavedCallback(store, value))
                val callbackStep = PeekStep(savedStep, EmptyCallbacks.EMPTY_CONSUMER, MultiCallback(3))
                val trackedStep = PeekStep(callbackStep, TrackingCallbacks(1), EmptyCallbacks.EMPTY_ACTION)
                ObserveStep(trackedStep, CompletionCallback(4)).subscribe()
            }
            else -> with(target as DeviceCheck) {
                value as ConsentInfo
                // Once a test device is seen, isDisabled stays set and every later update is
                // ignored.
                if (!isDisabled) {
                    if (isChecking) {
                        // Counts only while isChecking; when the pre-incremented count reaches 5,
                        // fresh_install is set false and counting stops.
                        if (++checkTimes >= 5) {
                            isChecking = false
                            analyticsManager.setUserProperty("fresh_install", false)
                        }
                    }
                    val consentInformation = value.getDevices()
                    // One test device in the list is enough to disable.
                    if (consentInformation.any { it.isTestDevice() }) {
                        isDisabled = true
                        analyticsManager.setUserProperty("test_device", true)
                        AdsUtils.onTestDeviceDetected()
                    }
                }
            }
        }
    }

    /**
     * Groups rows by the long in column 0 into the target map and adds Metadata(column 1, column
     * 2) to that id's set. Existing sets are extended, not replaced. The cursor is read from its
     * current position and is not closed here. Always returns null.
     */
    override fun apply(s: Any): Any? = with(target as MutableMap<Long, MutableSet<Any>>) {
        val cursor = s as Cursor
        while (cursor.moveToNext()) {
            val recordId = cursor.getLong(0)
            val set = getOrPut(recordId) { HashSet() }
            set += EventStore.Metadata(cursor.getString(1), cursor.getString(2))
        }
        null
    }

    /**
     * Every kind shows the info dialog and needs a NotificationSettings target (kind 5, the way
     * to the notification settings, is SettingsMainFragment's NotificationSettingsClickListener).
     */
    override fun e(preference: Preference) {
        when (kind) {
            else -> {
                val fragment: Fragment = target as NotificationSettings
                val context = fragment.requireContext()
                val dialog = InfoDialog(context)
                val icon: Int? = R.drawable.mn_ic_info_circle_24dp
                // icon is a non-null constant, so this check never fails here.
                requireNotNull(icon) { "icon: You must specify a resource ID or literal value" }
                val iconView: ImageView = dialog.view.titleLayout.iconView
                val drawable: Drawable? = resolveDrawable(dialog.windowContext, icon, null, null)
                // The parent is made visible only when the drawable resolves; otherwise just the
                // icon is hidden.
                if (drawable != null) {
                    (iconView.parent as View).visibility = View.VISIBLE
                    iconView.visibility = View.VISIBLE
                    iconView.setImageDrawable(drawable)
                } else {
                    iconView.visibility = View.GONE
                }
                dialog.title(R.string.notification_notice_title_about_notification)
                dialog.message(R.string.notification_notice_message_about_notification)
                dialog.positiveButton(R.string.dialog_i_understand)
                dialog.show()
            }
        }
    }

    /** Deletes the report file once the report has been handled successfully. */
    override fun onCrashReportTask(task: TaskHandle): Any {
        val result: Boolean
        if (task.isSuccessful()) {
            val sessionReport = task.getResult() as SessionReport
            sessionReport.getReport()
            Log.isLoggable("FirebaseCrashlytics", 3)
            val file: File = sessionReport.getReportFile()
            // The result is true whenever the task succeeded, whether or not the delete worked.
            if (file.delete()) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                file.path
            }
            result = true
        } else {
            task.getException()
            result = false
        }
        return result
    }
}
