/*
 * Checks the tell-a-friend sheet, which the main screen shows depending on how many times the Once
 * tag has been marked. start builds the main screen, idles, and returns the sheet fragment if one
 * was added. Each start adds a mark: five prior marks give no sheet on the first start but one on
 * the second, and six prior marks give one at once. The sheet's positive button opens a chooser
 * with the share text, and its negative button resets the count to zero.
 */
package rocks.tommylee.apps.zen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import infosheet.InformationSheetFragment
import jonathanfinerty.once.Amount
import jonathanfinerty.once.Once
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppStartRunner::class)
class FriendRecommendationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = idleMainLooper(10)

    private fun start(): Pair<MainActivity, InformationSheetFragment?> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<InformationSheetFragment>().firstOrNull()
    }

    /**
     * Takes child 0 of the given button container as the view to click.
     */
    private fun InformationSheetFragment.button(id: Int): View =
        requireView().findViewById<ViewGroup>(id)!!.getChildAt(0)

    @Test
    fun seventhStartAsksToTellAFriendAndSharesTheApp() {
        repeat(5) { Once.markDone("ONCE_SHOW_RECOMMEND_FRIEND") }
        assertNull(start().second)

        val (activity, sheet) = start()
        sheet!!.button(com.maxkeppeler.sheets.core.R.id.btnPositiveContainer).performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.tell_a_friend_text_body), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun notNowClearsTheCountSoItAsksAgainLater() {
        repeat(6) { Once.markDone("ONCE_SHOW_RECOMMEND_FRIEND") }
        val (_, sheet) = start()
        sheet!!.button(com.maxkeppeler.sheets.core.R.id.btnNegativeContainer).performClick()
        idle()
        assertTrue(Once.beenDone("ONCE_SHOW_RECOMMEND_FRIEND", Amount.exactly(0)))
    }
}
