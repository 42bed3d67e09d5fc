/*
 * Robolectric tests that build a Koin graph from the app's own definitions, then drive the
 * notification check pass, the per-period scheduler, and the workers and receivers that start the
 * pass. Results are read back from the shadow notification manager, the default shared
 * preferences, the test WorkManager's unique work and the shadow alarm manager. Each test gets a
 * fresh test WorkManager and Koin graph in start(). stop() clears the database singleton and Koin
 * so that the next start() can register them again. Waits go through runUntil, which moves the
 * main looper's clock forward instead of sleeping through real delays.
 */
package app.scheduler

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.content.edit
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.alarm.AlarmReceiver
import app.alarm.AlarmRepository
import app.collections2.CollectionsRepository
import app.collections2.NotificationPreferenceRepository
import app.collections2.QuoteRepository
import app.collections2.ScheduledTimeCheckRepository
import app.di3.ContextRepositoryProvider
import app.di3.ContextServiceProvider
import app.di3.ContextSingleDef
import app.di3.DefaultSingleDef
import app.di3.EmptySingleDef
import app.di3.ManagerDefinition
import app.di3.RepoPairProvider2
import app.di3.ZenDbAndRepoProvider
import app.di3.ZenDbProvider
import app.di3.ZenDbSingleRepoProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import di.modules.ContextHelperDefinition
import di.modules.ServiceWrapperDefinition
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import logging.AnalyticsLogger
import logging.CrashlyticsLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import period.DeliveryPeriod
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.domain.notification.DailyNotificationWorker
import rocks.tommylee.apps.zen.domain.notification.PeriodicCheckWorker
import rocks.tommylee.apps.zen.repository.database.ZenDB
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * The check pass, the daily notification, the per-period scheduling and the workers and receivers
 * that start the pass, with the singletons as the app's Koin definitions build them. The "default"
 * dispatcher is the main looper here, so Robolectric's clock runs the waits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationJobsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * "<packageName>_preferences" is the file that PreferenceManager's default shared preferences
     * use, so keys written here are the ones the repositories' preference keys point at.
     */
    private val preferences = app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
    /**
     * Kept for shadowOf, which lists every notification posted during the test.
     */
    private val notificationManager = app.getSystemService(NotificationManager::class.java)

    /**
     * Resolves through the global Koin context by class alone, so it only reaches definitions
     * registered without a qualifier, such as none of the named dispatchers.
     */
    private inline fun <reified T : Any> inject(): T = get(T::class.java)

    @Before
    fun start() {
        // Has to run before the Crashlytics and Analytics singletons below are resolved, because
        // their getInstance calls need a default FirebaseApp.
        FirebaseApp.initializeApp(app)
        // Replaces WorkManager with the synchronous test implementation before Koin's
        // WorkManager.getInstance definition can be resolved, so enqueued unique work can be
        // queried with a plain get().
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Koin is global, so this only succeeds because stop() calls stopKoin after every test; a
        // second startKoin without it throws.
        startKoin {
            androidContext(app)
            modules(module {
                single(definition = ZenDbProvider)
                single { CollectionsRepository(get()) }
                single(definition = ZenDbAndRepoProvider)
                single(definition = ZenDbSingleRepoProvider)
                single(definition = RepoPairProvider2)
                single(definition = ContextHelperDefinition())
                single(definition = ServiceWrapperDefinition())
                single { CrashlyticsLogger(FirebaseCrashlytics.getInstance()) }
                single { FirebaseAnalytics.getInstance(androidContext()) }
                single { AnalyticsLogger(get()) }
                single(definition = ContextRepositoryProvider)
                single(definition = ContextServiceProvider)
                single(definition = ContextSingleDef)
                single(definition = EmptySingleDef)
                single { androidx.work.WorkManager.getInstance(androidContext()) }
                single { AlarmRepository(androidApplication()) }
                single(definition = ManagerDefinition)
                single(definition = DefaultSingleDef)
                // MainScope runs on Dispatchers.Main, so anything launched in this scope only
                // advances when the main looper is idled.
                single<CoroutineScope> { MainScope() }
                single<CoroutineDispatcher>(named("default")) { Dispatchers.Main }
            })
        }
    }

    @After
    fun stop() {
        // Closing and nulling the static instance keeps one test's database from carrying into the
        // next.
        ZenDB.instance?.close()
        ZenDB.instance = null
        stopKoin()
        // Back to the machine's time zone
        TimeZone.setDefault(null)
    }

    /** Runs the main looper in steps of a second until the condition holds (60 s of clock at most). */
    private fun runUntil(condition: () -> Boolean) {
        // Each of the up to 60 rounds checks first, then advances one second of looper clock and
        // sleeps 50 ms of real time so work on background executors can catch up. The limit is 60
        // s of clock and about 3 s of real time. On timeout the method just returns, so callers
        // assert afterwards, and runUntil { false } always spends the full 60 s.
        repeat(60) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
    }

    /**
     * Empty until the scheduler enqueues the morning period's unique work.
     */
    private fun morningWork(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("NAME_UNIQUE_WORK_NOTIFICATION_MORNING_UNIQUE").get()

    private fun eveningWork(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("NAME_UNIQUE_WORK_NOTIFICATION_EVENING_UNIQUE").get()

    /** The only test that posts: NotificationArbiter is one object, and keeps the first test's Koin. */
    @Test
    fun firstCheckPassPostsTheDailyQuoteWithThePeriodsSoundAndSchedulesTheNext() {
        // Morning is switched off so that only the evening period can post, which lets the
        // single() below hold.
        val repository = inject<NotificationPreferenceRepository>()
        val evening = repository.getNotificationPreference(DeliveryPeriod.EVENING)
        preferences.edit(commit = true) {
            putBoolean(repository.getNotificationPreference(DeliveryPeriod.MORNING).keys.active.key, false)
            putBoolean(evening.keys.active.key, true)
            putBoolean(evening.keys.sound.key, false)
        }

        // DEFAULT_WORKER is the same source that the DailyNotificationWorker start in the last
        // test passes as input data.
        inject<ScheduledTimeCheckRepository>().initiateChecks(NotificationSource.DEFAULT_WORKER)
        // Waits for both results, because the post and the scheduling of the next evening run can
        // land in different looper rounds.
        runUntil { shadowOf(notificationManager).allNotifications.isNotEmpty() && eveningWork().isNotEmpty() }

        // single() fails if any second notification was posted, for example one for the inactive
        // morning period.
        val notification = shadowOf(notificationManager).allNotifications.single()
        val shadow = shadowOf(notification)
        // Even the evening quote is expected on the "morning_notification" channel.
        assertEquals("morning_notification", notification.channelId)
        assertTrue(shadow.contentTitle.toString().endsWith("· Evening quote"))
        // With the evening sound key set to false, the notification is expected in the "silent"
        // group.
        assertEquals("silent", notification.group)
        assertTrue(shadow.bigText.isNotEmpty())
        assertNotNull(notification.getLargeIcon())
        // The last saved intent is the one the content PendingIntent would launch on tap.
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals("rocks.tommylee.apps.zen.ui.viewer.ViewerActivity", tap.component!!.className)
        assertTrue(tap.getBooleanExtra("NOTIFICATION_INTENT_FROM", false))

        // After sending, the pass has stamped the send time and stored a next notification time
        // still in the future, and that matches the single enqueued evening work.
        assertTrue(preferences.getLong(evening.keys.timeStamp.key, 0) > 0)
        assertTrue(preferences.getLong(evening.keys.nextNotificationTime.key, 0) > System.currentTimeMillis())
        assertEquals(WorkInfo.State.ENQUEUED, eveningWork().single().state)
    }

    /**
     * Morning was last sent 20 h ago and is next due in 4 h, so the pass has to queue the morning
     * work and must not post anything.
     */
    @Test
    fun checkPassSchedulesAPeriodDueLaterInsteadOfSendingIt() {
        val morning = inject<NotificationPreferenceRepository>().getNotificationPreference(DeliveryPeriod.MORNING)
        val now = System.currentTimeMillis()
        preferences.edit(commit = true) {
            putLong(morning.keys.timeStamp.key, now - Duration.ofHours(20).toMillis())
            putLong(morning.keys.nextNotificationTime.key, now + Duration.ofHours(4).toMillis())
        }

        inject<ScheduledTimeCheckRepository>().initiateChecks(NotificationSource.PERIODIC_WORKER)
        runUntil { morningWork().isNotEmpty() }
        // Runs the whole 60 s of clock so that any late post would have appeared. That is far
        // short of the 4 h until the due time.
        runUntil { false }

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        assertEquals(WorkInfo.State.ENQUEUED, morningWork().single().state)
    }

    @Test
    fun schedulingAPeriodStoresTheNextTimeQueuesItsWorkerAndSetsTheBackupAlarm() {
        // Afternoon is made active below with a time ten minutes ahead in the shifted zone.
        val afternoon = inject<NotificationPreferenceRepository>().getNotificationPreference(DeliveryPeriod.AFTERNOON)
        // In a zone where it is now about noon, ten minutes on is still today.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
        // LocalTime.now() reads the default zone that was just set. For example, at 03:xx UTC the
        // offset is +9, so the local time is about 12:xx and ten minutes on is about 12:1x.
        val inTenMinutes = LocalTime.now().plusMinutes(10)
        preferences.edit(commit = true) {
            putBoolean(afternoon.keys.active.key, true)
            putInt(afternoon.keys.hour.key, inTenMinutes.hour)
            putInt(afternoon.keys.minute.key, inTenMinutes.minute)
        }

        // Called directly on the scheduler, with no check pass before it.
        inject<NotificationScheduler>().schedulePeriod(NotificationSource.DEFAULT_WORKER, DeliveryPeriod.AFTERNOON)

        // Ten minutes away is within the 15-minute buffer, so the time moves to tomorrow.
        val scheduled = preferences.getLong(afternoon.keys.nextNotificationTime.key, 0)
        // Tomorrow at the same clock time is about 24 h 10 min away, which falls inside the 23–25
        // h window checked below.
        val untilScheduled = Duration.ofMillis(scheduled - System.currentTimeMillis())
        assertTrue(untilScheduled > Duration.ofHours(23) && untilScheduled < Duration.ofHours(25))
        val work = WorkManager.getInstance(app)
            .getWorkInfosForUniqueWork("NAME_UNIQUE_WORK_NOTIFICATION_AFTERNOON_UNIQUE").get().single()
        // The work carries the period's plain tag as well as its unique name.
        assertTrue(work.tags.contains("NAME_UNIQUE_WORK_NOTIFICATION_AFTERNOON"))
        // nextScheduledAlarm is the earliest pending alarm, which here is the backup alarm that
        // schedulePeriod set.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The backup alarm fires 10 000 ms (10 s) after the stored notification time.
        assertEquals(scheduled + 10_000, alarm.triggerAtTime)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun workersAndReceiversRunTheCheckPass() {
        // The check pass writes this preference key; its presence is the only sign each start is
        // waited on.
        val lastCheck = "PREFERENCE_LAST_NOTIFICATION_CHECK_TIME"
        // No period on: the pass runs and sends nothing.
        val morning = inject<NotificationPreferenceRepository>().getNotificationPreference(DeliveryPeriod.MORNING)
        // With the morning period off, the pass runs without posting anything.
        preferences.edit(commit = true) { putBoolean(morning.keys.active.key, false) }
        // The four ways of starting the pass are run in turn: the daily worker with a period
        // resource id and source as input data, the periodic worker with no input, a boot
        // broadcast, and an explicit broadcast to AlarmReceiver.
        val starts = listOf<() -> Unit>(
            {
                val worker = TestListenableWorkerBuilder<DailyNotificationWorker>(app)
                    .setInputData(workDataOf("period" to R.string.pref_notification_timing, "source" to "DEFAULT_WORKER"))
                    .build()
                // Both workers must report Success even when nothing is sent.
                assertTrue(runBlocking { worker.doWork() } is androidx.work.ListenableWorker.Result.Success)
            },
            {
                val worker = TestListenableWorkerBuilder<PeriodicCheckWorker>(app).build()
                assertTrue(runBlocking { worker.doWork() } is androidx.work.ListenableWorker.Result.Success)
            },
            { app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED)) },
            { app.sendBroadcast(Intent(app, AlarmReceiver::class.java)) },
        )
        // The key is removed before each start so that its presence can only come from that start,
        // not from an earlier one.
        starts.forEach { startIt ->
            preferences.edit(commit = true) { remove(lastCheck) }
            startIt()
            runUntil { preferences.contains(lastCheck) }
            // runUntil does not fail on its own when time runs out, so this assertion is what
            // catches a start that never ran the pass.
            assertTrue(preferences.contains(lastCheck))
            // Lets the pass finish and release its lock before the next start.
            runUntil { false }
        }
    }
}
