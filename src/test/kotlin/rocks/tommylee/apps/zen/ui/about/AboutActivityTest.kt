package rocks.tommylee.apps.zen.ui.about

import android.content.Intent
import android.os.Looper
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
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.faq.ZenFaqActivity

@RunWith(AppStartRunner::class)
class AboutActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheVersionAndOpensFaqAndBugMail() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<TextView>(R.id.app_version)!!.text.startsWith("0.1.8 (15)"))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as AboutActivity.AboutPreferenceFragment

        fun click(key: String): Intent {
            val preference = fragment.findPreference<Preference>(key)!!
            preference.onPreferenceClickListener!!.onPreferenceClick(preference)
            return shadowOf(activity).nextStartedActivity
        }

        assertEquals(ZenFaqActivity::class.java.name, click("about_faq").component!!.className)
        val mail = click("about_report_bug")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + activity.getString(R.string.mn_tamago_labs_email), mail.data.toString())
    }
}
