/*
 * Reaches the About screen as a user would: from the main activity through its Settings tab to the
 * About preference. It then checks the version text and where each preference leads. Robolectric
 * only records started activities, so openAbout rebuilds the recorded intent as a real
 * AboutActivity. Each test fires preference click listeners directly and reads the intent each
 * click starts, and tearDown stops Koin after every test.
 */
package rocks.tommylee.apps.zen.ui.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.idleMainLooper
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.faq.ZenFaqActivity

@RunWith(AppStartRunner::class)
class AboutActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** From the app's start: the main screen, its Settings tab, then the About entry. */
    private fun openAbout(): AboutActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Pending main-thread work is drained after building the activity and again after the tab
        // tap, before any fragment is looked up.
        idleMainLooper(15)
        main.findViewById<View>(R.id.settingsMainFragment)!!.performClick()
        idleMainLooper(15)
        // The Settings tab is the nav host's primary navigation fragment, reached through its
        // child fragment manager.
        val settings = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.primaryNavigationFragment as SettingsMainFragment
        settings.findPreference<Preference>("pref_about")!!.performClick()
        // Builds AboutActivity from the exact intent the preference started, so any extras it
        // carries reach the screen.
        return Robolectric.buildActivity(AboutActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun showsTheVersionAndOpensFaqAndBugMail() {
        val activity = openAbout()
        shadowOf(Looper.getMainLooper()).idle()
        // startsWith lets the view add more text after the version name and code.
        assertTrue(activity.findViewById<TextView>(R.id.app_version)!!.text.startsWith("0.1.8 (15)"))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as AboutActivity.AboutPreferenceFragment

        // Each call pops the most recently started intent, so each click has to be followed by
        // exactly one read.
        fun click(key: String): Intent {
            val preference = fragment.findPreference<Preference>(key)!!
            preference.onPreferenceClickListener!!.onPreferenceClick(preference)
            return shadowOf(activity).nextStartedActivity
        }

        assertEquals(ZenFaqActivity::class.java.name, click("about_faq").component!!.className)
        val report = Robolectric.buildActivity(ReportBugActivity::class.java, click("about_report_bug")).setup().get()
        @Suppress("DEPRECATION")
        val mail = shadowOf(report).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + activity.getString(R.string.mn_tamago_labs_email), mail.data.toString())
        assertEquals(activity.getString(R.string.email_support_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The report screen must finish once it has handed off the mail intent.
        assertTrue(report.isFinishing)
    }

    @Test
    fun whatIsNewShowsTheChangeLogOfTheShownVersion() {
        val activity = openAbout()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as AboutActivity.AboutPreferenceFragment
        val preference = fragment.findPreference<Preference>("about_change_logs")!!
        preference.onPreferenceClickListener!!.onPreferenceClick(preference)
        val changes = Robolectric.buildActivity(ChangeLogActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The change-log screen's first content child must be a TextView starting with the same
        // version shown on the About screen.
        val text = (changes.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text
        assertTrue(text.startsWith("0.1.8 (15)"))
    }
}
