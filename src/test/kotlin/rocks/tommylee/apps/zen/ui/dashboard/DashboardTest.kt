/*
 * Tests the dashboard fragment, the first child of the main activity's nav host. It covers the
 * today quote, the random card, the pinned card and the background check pass that runs again on
 * resume. Taps go through the real views and the main looper is idled after each. Results are read
 * from the view model, the repository, PinnedQuotePreferences, the latest dialog and the viewer
 * intents decoded by transportOf. tearDown stops Koin after each test.
 */
package rocks.tommylee.apps.zen.ui.dashboard

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.transport.QuoteTransport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.components.widget.QuoteCard
import rocks.tommylee.apps.zen.idleMainLooper

@RunWith(AppStartRunner::class)
class DashboardTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The non-null assertion throws at the lookup, so a wrong id fails there instead of later.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun idle() = idleMainLooper(10)

    private fun open(): Pair<MainActivity, DashboardFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        // The dashboard is taken to be the nav host's first child fragment.
        return activity to host.childFragmentManager.fragments.first() as DashboardFragment
    }

    private fun transportOf(activity: MainActivity): QuoteTransport {
        // Pops the next started activity, so each viewer open needs its own call, and the intent
        // must target ViewerActivity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("rocks.tommylee.apps.zen.ui.viewer.ViewerActivity", started.component!!.className)
        @Suppress("DEPRECATION")
        return started.getParcelableExtra("BUNDLE_QUOTE_TRANSPORTER")!!
    }

    private fun clickDialog(which: Int) {
        // Only the latest dialog is clicked, so the confirmation must be the one most recently
        // shown.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(which).performClick()
        idle()
    }

    @Test
    fun todayQuoteShownAndOpensTheViewer() {
        val (activity, fragment) = open()
        val today = fragment.viewModel.selection.value!!
        val todayText = fragment.requireView().find<TextView>(R.id.today_quote_tv)
        assertTrue(todayText.text.isNotBlank())
        assertEquals(today.author.authorName, fragment.requireView().find<TextView>(R.id.text_today_author_name).text)

        todayText.performClick()
        idle()
        val transport = transportOf(activity)
        // The today quote opens the viewer with ACTION_QUOTE and that quote alone.
        assertEquals(QuoteTransport.ACTION_QUOTE, transport.typeId)
        assertEquals(today.quoteId, transport.quotes.single()!!.quoteId)
    }

    @Test
    fun randomCardBookmarksAndOpens() {
        val (activity, fragment) = open()
        val card = fragment.requireView().find<QuoteCard>(R.id.random_card_widget)
        val quote = fragment.viewModel.bookmarkRepresentation.value!!.model
        assertFalse(quote.bookmark)

        // Bookmarking must update both the card's model and the stored quote.
        card.find<View>(R.id.random_bookmark_btn_iv).performClick()
        idle()
        assertTrue(fragment.viewModel.bookmarkRepresentation.value!!.model.bookmark)
        val stored = runBlocking { GlobalContext.get().get<QuoteRepository>().single(quote.quoteId) }
        assertTrue(stored.bookmark)

        card.find<View>(R.id.quote_tv).performClick()
        idle()
        assertEquals(quote.quoteId, transportOf(activity).quotes.single()!!.quoteId)

        // Refresh shows a new random quote whose id must be saved under pref_last_random_id; the
        // default of -1 makes a missing key fail.
        card.find<View>(R.id.random_refresh_btn_iv).performClick()
        idle()
        val preferences = GlobalContext.get().get<PinnedQuotePreferences>().preferences
        assertEquals(fragment.viewModel.bookmarkRepresentation.value!!.model.quoteId, preferences.getInt("pref_last_random_id", -1))
    }

    @Test
    fun pinnedCardOpensUnpinsAndTogglesSticky() {
        val pins = GlobalContext.get().get<PinnedQuotePreferences>()
        val pinned = runBlocking { GlobalContext.get().get<QuoteRepository>().random() }
        // The pin is stored before the activity is built, so the first load shows it.
        pins.setPinnedQuoteId(pinned.quoteId)
        val (activity, fragment) = open()
        val card = fragment.requireView().find<QuoteCard>(R.id.pinned_card_widget)
        assertEquals(pinned.quoteId, fragment.viewModel.pinnedCardRepresentation.value!!.model.quoteId)

        card.find<View>(R.id.quote_tv).performClick()
        idle()
        // A pinned card opens the viewer with ACTION_EMPTY rather than ACTION_QUOTE.
        assertEquals(QuoteTransport.ACTION_EMPTY, transportOf(activity).typeId)

        // Sticky on after confirmation, status on long press, off at once
        val sticky = card.find<View>(R.id.sticky_pin_btn_iv)
        sticky.performClick()
        idle()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(pins.preferences.getBoolean("pref_pinning_sticky_quote", false))
        // Confirming sticky also starts a service whose BUNDLE_QUOTE extra carries the pinned
        // quote.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(pinned.quoteId, service.getParcelableExtra<rocks.tommylee.apps.maruneko.model.QuoteUiModel>("BUNDLE_QUOTE")!!.quoteId)
        sticky.performLongClick()
        idle()
        val status = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(activity.getString(R.string.dialog_sticky_pin_active), status)
        // A second tap turns sticky off without a dialog; reading with default true makes a
        // missing key fail.
        sticky.performClick()
        idle()
        assertFalse(pins.preferences.getBoolean("pref_pinning_sticky_quote", true))

        // Unpin only after confirmation
        card.find<View>(R.id.pin_btn_iv).performClick()
        idle()
        // Before the dialog is confirmed, the pin is still stored; after it, -1 means no pin.
        assertEquals(pinned.quoteId, pins.getPinnedQuoteId())
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(-1, pins.getPinnedQuoteId())
    }

    @Test
    fun resumingTheDashboardRunsTheCheckPassAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val preferences = GlobalContext.get().get<PinnedQuotePreferences>().preferences
        // The check pass writes its time under this key, and 0 means no pass yet; the loop waits
        // for the first write, up to 5 s after started.
        val key = "PREFERENCE_LAST_NOTIFICATION_CHECK_TIME"
        val started = System.currentTimeMillis()
        while (preferences.getLong(key, 0) == 0L && System.currentTimeMillis() - started < 5000) Thread.sleep(50)
        val first = preferences.getLong(key, 0)
        assertTrue(first > 0)

        // The start's own pass holds its lock for its waits (3 s a period, then 10 s)
        Thread.sleep(14000)
        controller.pause().resume()
        idle()
        // Resuming after that wait must start a new pass that writes a later time; the wait stops
        // 25 s after started.
        while (preferences.getLong(key, 0) == first && System.currentTimeMillis() - started < 25000) Thread.sleep(50)
        assertTrue(preferences.getLong(key, 0) > first)
    }
}
