/*
 * Robolectric tests of the debug menu. open() builds DebugActivity up to resumed, drains the main
 * looper so the menu list is bound, and returns the activity together with its RecyclerView. Each
 * test clicks menu rows and then checks the result in one of three ways: the next intent the
 * activity started, a WorkManagerActivity built from that intent, or shared preferences and
 * captured log lines. App objects come from Koin's global context, and tearDown stops Koin after
 * every test.
 */
package rocks.tommylee.apps.zen.ui.debug

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collections2.NotificationPreferenceRepository
import app.notification.DeliveryPeriod
import app.scheduler.NotificationScheduler
import app.scheduler.NotificationSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R
import java.util.concurrent.TimeUnit

@RunWith(AppStartRunner::class)
class DebugActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(): Pair<DebugActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // Posted main-thread work runs here, so the adapter's rows exist before callers index
        // children or view holders by position.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.findViewById(R.id.debug_rv)!!
    }

    @Test
    fun itemsOpenTheCacheViewerAndTheWorkList() {
        val (activity, list) = open()
        // The test relies on this order: rows 1, 3 and 5, clicked below and in the other tests,
        // are Cache, Check Notification Stale and Work Manager.
        val titles = activity.adapter.data.map { (it as debugmenu.DebugModel).title }
        assertEquals(listOf("Notification", "Cache", "Revert to ads support", "Check Notification Stale", "Trigger schedule time check", "Work Manager"), titles)

        list.getChildAt(1).performClick()
        assertEquals("rocks.tommylee.apps.maruneko.ui.cache.CacheActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        // Row 5 is scrolled into place and the looper idled before it is looked up by adapter
        // position, rather than relying on a child index as for row 1.
        list.scrollToPosition(5)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val work = shadowOf(activity).nextStartedActivity
        assertEquals("rocks.tommylee.apps.maruneko.ui.workmanager.WorkManagerActivity", work.component!!.className)
        // The extra holds the work tags the work screen will list, in this order.
        assertEquals(listOf("PERIODIC_CHECKER_WORK", "NAME_UNIQUE_WORK_NOTIFICATION_MORNING"), work.getStringArrayListExtra("WORK_MANAGER_TAGS_LIST"))

        // The work list shows the app's periodic check, enqueued at its start.
        val works = Robolectric.buildActivity(WorkManagerActivity::class.java, work).setup().get()
        val text = works.findViewById<TextView>(R.id.work_list)!!
        // Work states arrive asynchronously. This polls up to 50 times, idling and sleeping 20 ms
        // each round (about one second at most), until two ENQUEUED entries appear: one for the
        // tag and one for the unique name. Running out of rounds does not fail here; the asserts
        // below do.
        repeat(50) { if (Regex("ENQUEUED").findAll(text.text).count() < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(text.text.startsWith("Tag: PERIODIC_CHECKER_WORK\nENQUEUED"))
        assertTrue(text.text.contains("Unique: PERIODIC_CHECKER_UNIQUE_NAME\nENQUEUED"))
    }

    @Test
    fun workListShowsTheQueuedMorningNotificationUnderTheSchedulersNames() {
        // Scheduling the morning period before the screen opens adds its work. The screen should
        // then reach four ENQUEUED entries: the periodic check's tag and unique name, and the
        // morning work's tag and unique name.
        GlobalContext.get().get<NotificationScheduler>().schedulePeriod(NotificationSource.DEBUG, DeliveryPeriod.MORNING)
        val (activity, list) = open()
        list.scrollToPosition(5)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        val works = Robolectric.buildActivity(WorkManagerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val text = works.findViewById<TextView>(R.id.work_list)!!
        repeat(50) { if (Regex("ENQUEUED").findAll(text.text).count() < 4) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(text.text.contains("Tag: NAME_UNIQUE_WORK_NOTIFICATION_MORNING\nENQUEUED"))
        assertTrue(text.text.contains("Unique: NAME_UNIQUE_WORK_NOTIFICATION_MORNING_UNIQUE\nENQUEUED"))
    }

    @Test
    fun staleCheckResetsTimestampsOnlyAfterThreeDays() {
        val (_, list) = open()
        val preferences = GlobalContext.get().get<NotificationPreferenceRepository>()
        val morning = preferences.getNotificationPreference(DeliveryPeriod.MORNING)
        val key = morning.keys.timestamp.key
        // The parameter is in hours. The call stores now minus that many hours under the morning
        // timestamp key and commits synchronously, so the click below reads the new value.
        fun stampDaysAgo(hours: Long) = morning.preferences.edit().putLong(key, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours)).commit()
        // Counts log entries under the FirebaseCrashlytics tag whose throwable carries the stale
        // message, so each stale detection adds one.
        fun staleReports() = ShadowLog.getLogsForTag("FirebaseCrashlytics").count { it.throwable?.message == "Last notification stale time is more than 3 days" }

        // 71 hours: not stale, the stamp stays.
        stampDaysAgo(71)
        // 71 hours is one hour short of the three-day span of 72 hours, so no report is expected.
        list.getChildAt(3).performClick()
        assertEquals(0, staleReports())
        // A nonzero value means the stamp was left as written.
        assertEquals(true, morning.preferences.getLong(key, 0L) != 0L)

        // 72 hours: stale, reported, every period's stamp reset.
        stampDaysAgo(72)
        // At 72 hours, plus the milliseconds until the click, the age reaches three days and
        // exactly one report is logged.
        list.getChildAt(3).performClick()
        assertEquals(1, staleReports())
        // The default of -1 tells a missing key from a stored value, so this checks that the key
        // is present and reset to 0.
        assertEquals(0L, morning.preferences.getLong(key, -1L))
    }
}
