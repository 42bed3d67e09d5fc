/*
 * Robolectric test that walks the notification settings as a free user, through
 * NotificationOptionsActivity under AppStartRunner. It checks that only the morning entry is
 * enabled, then opens the morning fragment and switches daily delivery off. Confirming a 07:30
 * time in the picker turns delivery back on, stores the hour and minute, and enqueues exactly one
 * morning unique work. Each UI step is followed by idle() so that fragment transactions and
 * preference writes settle before the next lookup.
 */
package app.scheduler

import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.work.WorkManager
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.ui.settings.notification.MorningNotificationFragment
import ui.intro.NotificationOptionsActivity

@RunWith(AppStartRunner::class)
class NotificationSettingsTest {

    /**
     * Stops the global Koin context so the next test can start it again.
     */
    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    @Test
    fun freeUserSetsTheMorningTimeAndTheExtraPeriodsStayDisabled() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NotificationOptionsActivity::class.java).setup().get()
        idle()
        // single() relies on the options activity hosting exactly one fragment, the preference
        // screen.
        val settings = activity.supportFragmentManager.fragments.single() as PreferenceFragmentCompat
        assertFalse(settings.findPreference<Preference>("pref_notification_afternoon")!!.isEnabled)
        assertTrue(settings.findPreference<Preference>("pref_notification_morning")!!.isEnabled)

        // Clicking the morning entry replaces the screen, so the activity still holds a single
        // fragment, now the morning one.
        settings.findPreference<Preference>("pref_notification_morning")!!.performClick()
        idle()
        val morning = activity.supportFragmentManager.fragments.single() as MorningNotificationFragment
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        morning.findPreference<SwitchPreferenceCompat>("pref_deliver_daily_notification")!!.performClick()
        idle()
        // The default of true means this only passes if false was actually written.
        assertFalse(prefs.getBoolean("pref_deliver_daily_notification", true))

        morning.findPreference<Preference>("pref_preferred_notification_hour")!!.performClick()
        idle()
        // The time picker is shown as a child of the morning fragment, not of the activity.
        val picker = morning.childFragmentManager.fragments.single() as MaterialTimePicker
        picker.setHour(7)
        picker.setMinute(30)
        picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        idle()
        // The default of false means this only passes if confirming a time wrote true back,
        // undoing the earlier switch-off.
        assertTrue(prefs.getBoolean("pref_deliver_daily_notification", false))
        assertEquals(7, prefs.getInt("pref_preferred_notification_hour", 0))
        assertEquals(30, prefs.getInt("pref_preferred_notification_minute", 0))
        assertTrue(morning.findPreference<SwitchPreferenceCompat>("pref_deliver_daily_notification")!!.isChecked)
        // Confirming the time also schedules the morning period, seen as one entry under its
        // unique work name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NAME_UNIQUE_WORK_NOTIFICATION_MORNING_UNIQUE").get()
        assertEquals(1, work.size)
    }

    /**
     * Five steps of 200 ms advance one second of main-looper clock.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
}
