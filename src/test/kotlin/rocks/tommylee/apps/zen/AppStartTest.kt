/*
 * Checks what the app does at start and on its first screens, under the runner that installs the
 * manifest's content providers before the Application starts. One test reads what the start left
 * behind: the stored version, night mode, notification channels, the unique periodic work and the
 * recorded check time. Another follows the splash to the introduction on the first run and
 * straight to main afterwards. A third checks the main screen's navigation graph, the empty ad
 * container, the launch counter, the billing toast and when the rating dialog appears. settle
 * moves the looper clock 6 s in 200 ms steps.
 */
package rocks.tommylee.apps.zen

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import app.collections2.PinnedQuotePreferences
import billing.BillingRepository
import billing.BillingResponse
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rocks.tommylee.apps.zen.ui.intro.IntroductionActivity
import rocks.tommylee.apps.zen.ui.splash.SplashActivity

@RunWith(AppStartRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @Test
    fun appStartsKoinChannelsThemeVersionAndPeriodicWork() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = GlobalContext.get().get<PinnedQuotePreferences>().sharedPreferences
        // A default of 0 makes a missing key fail the check.
        assertEquals(15, preferences.getInt("pref_last_known_app_version", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertTrue(channels.containsAll(listOf("morning_notification", "pinned_notification", "normal_notification")))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PERIODIC_CHECKER_UNIQUE_NAME").get()
        assertTrue(work.single().tags.contains("PERIODIC_CHECKER_WORK"))
        // The check pass that the start runs records its time
        val defaults = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app)
        // Polls in real time, up to 50 times 100 ms (5 s), because the main looper does not drive
        // the check pass. A time still zero after that fails the assertion below.
        var waited = 0
        while (defaults.getLong("PREFERENCE_LAST_NOTIFICATION_CHECK_TIME", 0) == 0L && waited < 50) {
            Thread.sleep(100); waited++
        }
        assertTrue(defaults.getLong("PREFERENCE_LAST_NOTIFICATION_CHECK_TIME", 0) > 0)
    }

    @Test
    fun firstRunGoesThroughTheIntroLaterRunsStraightToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        assertEquals(IntroductionActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        val intro = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        settle()
        // Calls the skip handler directly instead of tapping a view.
        intro.onSkipPressed(null)
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)

        // Runs in the same app state as the skip above, so this time the splash goes straight to
        // main.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainShowsDashboardWithoutAdsAndRatingPromptOnlyPastThresholds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val graph = host.navController.graph
        assertEquals(R.id.navigation_dashboard, host.navController.currentDestination!!.id)
        assertNotNull(graph.findNode(R.id.navigation_explore))
        assertNotNull(graph.findNode(R.id.navigation_bookmark))
        // false, since the start destination has nothing to navigate up to.
        assertFalse(main.onSupportNavigateUp())
        // No ad unit resolves, so no banner is added
        assertEquals(0, main.findViewById<FrameLayout>(R.id.ad_banner_container)!!.childCount)
        val rate = main.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
        // This start is the first one counted, so the count is 1 and no rating dialog is added.
        assertEquals(1, rate.getInt("launch_times", 0))
        assertNull(main.supportFragmentManager.findFragmentByTag("AwesomeAppRatingDialog"))
        // A billing result's message shows as a toast
        GlobalContext.get().get<BillingRepository>().liveData.value = BillingResponse(7, "Item already owned")
        settle()
        assertEquals("Item already owned", ShadowToast.getTextOfLatestToast())

        // Ten launches over two days in
        rate.edit().putInt("launch_times", 9).putLong("timestamp", System.currentTimeMillis() - Duration.ofDays(3).toMillis()).commit()
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertNotNull(later.supportFragmentManager.findFragmentByTag("AwesomeAppRatingDialog"))
    }
}
