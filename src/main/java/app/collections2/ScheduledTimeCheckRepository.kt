/*
 * Decides for each enabled delivery period whether to ask NotificationScheduler for an immediate
 * notification or a period schedule, based on the last-publish and scheduled timestamps stored in
 * preferences. initiateChecks sets a lock flag, records the run time, then on externalScope walks
 * the periods under a mutex. For each period it points the shared period and preference fields at
 * that period, then runs refreshTimestamps and checkSequences. Those mutable fields are what
 * checkSequences and scheduleNotification read, so they must be set and refreshed first. The flag
 * stays set until ten seconds after the loop, and calls made before then return at once.
 */
package app.collections2

import androidx.core.content.edit
import app.lock.LockState
import app.notification.DeliveryPeriod
import app.scheduler.NotificationScheduler
import app.scheduler.NotificationSource
import app.share.CacheHelper
import app.share.currentTimestamp
import app.share.formatTimestampLong
import app.util.AppUtils
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logtree.Logger

class ScheduledTimeCheckRepository(
    private val scheduler: NotificationScheduler,
    private val preferenceRepository: PinnedQuotePreferences,
    private val notificationPreferenceRepository: NotificationPreferenceRepository,
    private val dateTimeRepository: ZenStaticConfig,
    private val logCache: CacheHelper,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {

    private var lastPublishTime: Long = 0L
    private var scheduledTime: Long = 0L
    private var period: DeliveryPeriod = DeliveryPeriod.MORNING
    /**
     * Starts on MORNING; initiateChecks repoints it before each check.
     */
    private var preference = notificationPreferenceRepository.getNotificationPreference( period)

    private val checkLock =
        LockState(owner = AppUtils.nameOf(ScheduledTimeCheckRepository::class))

    private val checkMutex = Mutex()

    private var source: NotificationSource = NotificationSource.PERIODIC_WORKER

    /**
     * Set at construction and re-read in refreshTimestamps; checkSequences measures from this
     * time.
     */
    private var calledTime = Instant.now().toEpochMilli()

    /**
     * Read once here, so the log in initiateChecks shows the value from construction or the last
     * refresh, not this run's stamp.
     */
    private var lastRepoRunTime =
        preferenceRepository.preferences.getLong(PREFERENCE_LAST_NOTIFICATION_CHECK_TIME, 0)


    internal fun initiateChecks(source: NotificationSource) {

        val logger = Logger.root

        logger.debug("teapot, source: $source")

        // Returns early while an earlier run still holds the flag.
        if (checkLock.isLocked) {
            return
        }

        checkLock.isLocked = true


        logger.debug("teapot, Last Repo Run Time: ${lastRepoRunTime.formatTimestampLong()}")

        externalScope.launch(dispatcher) {

            val timestamp = currentTimestamp()
            // Committed before the loop so the run time is stored even if a later step fails.
            preferenceRepository.preferences.edit(commit = true) {
                putLong(PREFERENCE_LAST_NOTIFICATION_CHECK_TIME, timestamp)
            }

            // Stored in a field so scheduleNotification passes it to the scheduler.
            this@ScheduledTimeCheckRepository.source = source

            val timer = System.currentTimeMillis()

            checkMutex.withLock {

                logger.debug("teapot, running process now - Lock status = ${checkLock.isLocked}")

                logger.debug("teapot, Current Time: ${calledTime.formatTimestampLong()}")

                // Enabled state is read once, before the loop starts.
                notificationPreferenceRepository.periods.map {
                    notificationPreferenceRepository.getNotificationPreference(it)
                }.filter {
                    it.isActive()
                }.forEach {

                    period = it.activePeriod

                    preference = it

                    // Loads this period's timestamps before checkSequences compares them.
                    refreshTimestamps()

                    checkSequences()

                    delay(3000)

                    // Re-reads after the 3-second pause, so the fields hold any values written in
                    // the meantime.
                    refreshTimestamps()


                }

                // Keeps the flag set 10 s longer; with two active periods a run lasts at least
                // 2×3000 + 10000 = 16000 ms.
                delay(10000)
                checkLock.isLocked = false
                logger.debug("teapot, unlocking now")

            }

            logger.debug(
                "teapot, execution time = ${
                    (System.currentTimeMillis() - timer)
                }"
            )

        }

    }


    /**
     * Logs a snapshot of the current state to logCache, then picks immediate or period scheduling
     * from the gap between calledTime and the stored timestamps.
     */
    @Suppress("SpellCheckingInspection")
    internal fun checkSequences() {

        val logger = Logger.root

        logger.debug("teapot, Last Publish Time ($period): ${lastPublishTime.formatTimestampLong()}")
        logger.debug("teapot, Scheduled Push Time ($period): ${scheduledTime.formatTimestampLong()}")

        val context = listOf(
            "Call to start checks",
            "Default source: $source",
            "Period: $period",
            "Called Time: ${calledTime.formatTimestampLong()}",
            "Last Publish Time: ${lastPublishTime.formatTimestampLong()}",
            "Scheduled Time: ${scheduledTime.formatTimestampLong()}",
            "Last Repo Run Time: ${lastRepoRunTime.formatTimestampLong()}"
        )

        val unique = listOf(
            "Class: ${ScheduledTimeCheckRepository::class.java.simpleName}",
            "Method: initiateChecks()"
        )

        logCache.add(
            key = ZEN_TIME_CHECK_TAG,
            values = context,
            extras = unique
        )

        // Checks again through the scheduler's own repository, since the period may have been
        // disabled since the loop filtered it.
        if (!scheduler.notificationPreferenceRepository.getNotificationPreference(period).isActive()) {
            return
        }

        // When both timestamps read 0, the period is treated as never sent and is sent now.
        if (lastPublishTime == 0L && scheduledTime == 0L) {

            logCache.add(ZEN_TIME_CHECK_TAG,
                listOf(
                    "Is First Time, Sending first time",
                    "Source: ${source.name}",
                    "Last Publish: ${lastPublishTime.formatTimestampLong()}",
                    "Scheduled Future: ${scheduledTime.formatTimestampLong()}",
                    "Current Time: ${calledTime.formatTimestampLong()}"
                ),
                listOf(
                    "Class: ${ScheduledTimeCheckRepository::class.java.simpleName}",
                    "Method: checkSequences()"
                )
            )

            scheduleNotification(true)

        }

        else {

            val timeToNextNotification = Duration.between(
                Instant.ofEpochMilli(calledTime),
                Instant.ofEpochMilli(scheduledTime))

            logger.debug("teapot, is negative: ${timeToNextNotification.isNegative} | Total Minutes = ${timeToNextNotification.toMinutes()} minutes | Total hours = ${timeToNextNotification.toHours()}")

            // Also true when the gap is negative: a time scheduled 10 minutes ago gives -10
            // minutes and an immediate send.
            if (timeToNextNotification.toMinutes() <= 15) {
                scheduleNotification(true)
            }

            else if (timeToNextNotification.toDays() < 1) {
                // Less than a full day ahead, such as 5 hours (toDays 0), gets a period schedule.
                scheduleNotification(false)
            }

            else {

                val timeAgoPushed =
                    Duration.between(
                        Instant.ofEpochMilli(lastPublishTime),
                        Instant.ofEpochMilli(scheduledTime)
                    )

                logger.debug("teapot, check previous")

                // Negative when the last publish is later than the scheduled time.
                if (timeAgoPushed.isNegative) {
                    scheduleNotification(false)
                }

                else if (timeAgoPushed.toHours() > 24) {
                    // A last publish more than 24 h before the scheduled time, such as 30 h,
                    // triggers an immediate send.
                    scheduleNotification(true)
                }

                else {
                    scheduleNotification(false)
                }


            }

        }


    }

    /**
     * true calls scheduleNow2 and false calls schedulePeriod; the fields are refreshed afterwards
     * to pick up what the scheduler stored.
     */
    internal fun scheduleNotification(current: Boolean) {

        if (current) {
            scheduler.scheduleNow2(source, period)
        }

        else {
            scheduler.schedulePeriod(source, period)
        }

        refreshTimestamps()

    }

    /**
     * Reads from the current preference field, so that field must already point at the period
     * being checked.
     */
    internal fun refreshTimestamps() {
        calledTime = Instant.now().toEpochMilli()
        lastPublishTime = preference.sharedPreferences.getLong(
            preference.model.timingTimestamp.key, preference.model.timingTimestamp.defaultValue)
        scheduledTime = preference.sharedPreferences.getLong(
            preference.model.scheduledTimestamp.key, preference.model.scheduledTimestamp.defaultValue)
        lastRepoRunTime =
            preferenceRepository.preferences
                .getLong(PREFERENCE_LAST_NOTIFICATION_CHECK_TIME, 0)
    }

    companion object {
        private const val PREFERENCE_LAST_NOTIFICATION_CHECK_TIME = "PREFERENCE_LAST_NOTIFICATION_CHECK_TIME"
        private const val ZEN_TIME_CHECK_TAG = "TimeCheck"
    }

}
