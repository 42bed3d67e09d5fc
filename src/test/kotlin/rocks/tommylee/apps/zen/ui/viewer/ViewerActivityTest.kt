package rocks.tommylee.apps.zen.ui.viewer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.collections2.PinnedQuotePreferences
import app.ui.viewer.ViewerSingleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R

@RunWith(AppStartRunner::class)
class ViewerActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** The app's start: the dashboard, a tap on today's quote, the viewer it starts. */
    private fun openTodayInViewer(): ActivityController<ViewerActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.today_quote_tv)!!.performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        val controller = Robolectric.buildActivity(ViewerActivity::class.java, intent).setup()
        idle()
        return controller
    }

    private fun ViewerActivity.page(index: Int = 0): ViewerSingleFragment =
        supportFragmentManager.findFragmentByTag("f$index") as ViewerSingleFragment

    @Test
    fun todayQuoteOpensWithItsRelatedQuotesAndPausePages() {
        val viewer = openTodayInViewer().get()
        val transport = viewer.viewModel.transport!!
        val pages = viewer.viewModel.viewerData.value!!.items
        assertEquals(transport.quotes.single()!!.quoteId, pages[0].quote!!.quoteId)
        assertTrue(pages[8].isPause)
        assertEquals(pages.size, viewer.findViewById<ViewPager2>(R.id.viewpager)!!.adapter!!.itemCount)
        val page = viewer.page().requireView()
        assertEquals(pages[0].quote!!.content, page.findViewById<TextView>(R.id.quote_text_tv)!!.text)
        assertEquals(pages[0].quote!!.author.authorName, page.findViewById<TextView>(R.id.author_text_tv)!!.text)
    }

    @Test
    fun pinPinsTheQuoteAndBackAsksTheCallerToRefresh() {
        val controller = openTodayInViewer()
        val viewer = controller.get()
        val quote = viewer.viewModel.currentQuote.value!!
        viewer.findViewById<View>(R.id.fab_pin)!!.performClick()
        idle()
        val pins = GlobalContext.get().get<PinnedQuotePreferences>()
        assertEquals(quote.quoteId, pins.pinnedQuoteId)

        @Suppress("DEPRECATION")
        viewer.onBackPressed()
        assertTrue(viewer.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        // A single quote with its related ones (kind 3) asks for a refresh
        assertTrue(shadowOf(viewer).resultIntent.getBooleanExtra("TO_REFRESH", false))
    }
}
