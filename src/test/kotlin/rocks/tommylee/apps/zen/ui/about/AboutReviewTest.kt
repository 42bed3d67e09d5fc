/*
 * Opens AboutActivity directly and taps its review preference, expecting a VIEW intent for the
 * app's store listing when the in-app review flow cannot run. The intent may start asynchronously,
 * so the test polls for it.
 */
package rocks.tommylee.apps.zen.ui.about

import android.content.Intent
import android.os.Looper
import androidx.preference.Preference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R

@RunWith(AppStartRunner::class)
class AboutReviewTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun reviewWithoutPlayOpensTheStoreListing() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as AboutActivity.AboutPreferenceFragment
        val review = fragment.findPreference<Preference>("about_review")!!
        review.onPreferenceClickListener!!.onPreferenceClick(review)
        var started: Intent? = null
        // Up to 50 rounds of idle and a 20 ms sleep, about 1 s; once an intent is seen it is kept,
        // and the sleeps stop.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            started = started ?: shadowOf(activity).nextStartedActivity
            if (started == null) Thread.sleep(20)
        }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("https://play.google.com/store/apps/details?id=rocks.tommylee.apps.zen", started!!.data.toString())
    }
}
