/*
 * Opens NotificationOptionsActivity and checks that its sticky notification switch, turned on,
 * starts StickyNoticeService with a quote extra and saves the preference, and turned off stops
 * that service.
 */
package rocks.tommylee.apps.zen.ui.settings.notification

import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.components.stickyNotification.StickyNoticeService
import ui.intro.NotificationOptionsActivity

@RunWith(AppStartRunner::class)
class StickyNoticeSwitchTest {

    @After
    fun tearDown() {
        // Koin's global context is stopped so the next test starts without it.
        stopKoin()
    }

    @Test
    fun theStickySwitchStartsAndStopsTheStickyNotice() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NotificationOptionsActivity::class.java).setup().get()
        // Half a second of simulated time runs delayed main-thread work before the settings
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // single() expects the settings fragment to be the activity's only fragment.
        val settings = activity.supportFragmentManager.fragments.single() as NotificationSettings
        val switch = settings.findPreference<SwitchPreferenceCompat>("pref_sticky_notification")!!

        switch.performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(StickyNoticeService::class.java.name, started.component!!.className)
        // The quote extra only has to be present; its content is not checked.
        assertNotNull(started.extras!!.get("BUNDLE_QUOTE"))
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_sticky_notification", false))

        switch.performClick()
        assertEquals(StickyNoticeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
