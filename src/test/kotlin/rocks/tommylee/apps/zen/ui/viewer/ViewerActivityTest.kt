/*
 * Covers ViewerActivity end to end: opening from the dashboard's today quote, a tag, an author, a
 * notification or a plain quote list; paging through quote and pause pages; and the pin, speak,
 * share, bookmark, help, full view and author sheet actions. Most tests call openTodayInViewer(),
 * which builds MainActivity, taps today's quote and builds the viewer from the intent that tap
 * starts, keeping main and that intent so a result can be handed back. openQuotes() instead builds
 * the viewer straight from a QUOTES transport. Pages are found through ViewPager2's fragment tags,
 * and tearDown stops Koin after each test.
 */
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
import org.robolectric.shadows.ShadowTextToSpeech
import android.speech.tts.TextToSpeech
import androidx.recyclerview.widget.RecyclerView
import app.collections2.QuoteRepository
import app.pause.PauseFragment
import app.transport.QuoteTransport
import app.transport.TransportType
import infosheet.InformationSheetFragment
import app.ui.listeners.AuthorBottomSheet
import android.net.Uri
import app.tutorial.NotificationHolder
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.idleMainLooper
import rocks.tommylee.apps.zen.ui.tag.TagActivity
import app.collections2.TodayRepository

@RunWith(AppStartRunner::class)
class ViewerActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Every wait in this class drains the main looper through this one call.
     */
    private fun idle() = idleMainLooper(10)

    /** The app's start: the dashboard, a tap on today's quote, the viewer it starts. */
    private lateinit var main: MainActivity
    /**
     * Set by openTodayInViewer() and needed later to deliver the viewer's result to main as the
     * answer to that same start.
     */
    private lateinit var viewerIntent: Intent

    private fun openTodayInViewer(): ActivityController<ViewerActivity> {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.today_quote_tv)!!.performClick()
        idle()
        // The viewer is built from exactly the intent the dashboard started, so it gets the same
        // transport the app would pass.
        val intent = shadowOf(main).nextStartedActivity
        viewerIntent = intent
        val controller = Robolectric.buildActivity(ViewerActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /**
     * ViewPager2's fragment adapter tags each page "f" plus its item id, which with default ids is
     * the position; the cast fails if that page is a pause page or not yet created.
     */
    private fun ViewerActivity.page(index: Int = 0): ViewerSingleFragment =
        supportFragmentManager.findFragmentByTag("f$index") as ViewerSingleFragment

    @Test
    fun todayQuoteOpensWithItsRelatedQuotesAndPausePages() {
        val viewer = openTodayInViewer().get()
        val transport = viewer.viewModel.transport!!
        val pages = viewer.viewModel.viewerData.value!!.items
        // The first page is the quote the transport carries, and item 8 is a pause page.
        assertEquals(transport.quotes.single()!!.quoteId, pages[0].quote!!.quoteId)
        assertTrue(pages[8].isPause)
        // The pager holds every item, pause pages included.
        assertEquals(pages.size, viewer.findViewById<ViewPager2>(R.id.viewpager)!!.adapter!!.itemCount)
        val page = viewer.page().requireView()
        assertEquals(pages[0].quote!!.content, page.findViewById<TextView>(R.id.quote_text_tv)!!.text)
        assertEquals(pages[0].quote!!.author.authorName, page.findViewById<TextView>(R.id.author_text_tv)!!.text)
    }

    @Test
    fun pinPinsTheQuoteAndBackAsksTheCallerToRefresh() {
        val controller = openTodayInViewer()
        val viewer = controller.get()
        // The quote is taken before the tap so the stored pin can be compared with it.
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

        // The dashboard refreshes: its pinned card shows the pinned quote
        shadowOf(main).receiveResult(viewerIntent, Activity.RESULT_OK, shadowOf(viewer).resultIntent)
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        // The dashboard is taken as the nav host's first child fragment.
        val dashboard = host.childFragmentManager.fragments.first() as rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment
        assertEquals(quote.quoteId, dashboard.viewModel.pinnedCardRepresentation.value!!.model.quoteId)
    }

    private fun ViewerActivity.pager() = findViewById<ViewPager2>(R.id.viewpager)!!

    private fun transportOf(intent: Intent): QuoteTransport {
        // Checks the intent targets the viewer before reading its transport.
        assertEquals(ViewerActivity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        return intent.getParcelableExtra("BUNDLE_QUOTE_TRANSPORTER")!!
    }

    @Test
    fun swipeShowsTheNextQuoteAndTheIndicatorCountsThePages() {
        val viewer = openTodayInViewer().get()
        val pages = viewer.viewModel.viewerData.value!!.items
        // Setting currentItem changes the page; once the looper drains, the view model's current
        // quote follows it.
        viewer.pager().currentItem = 1
        idle()
        assertEquals(pages[1].quote!!.quoteId, viewer.viewModel.currentQuote.value!!.quoteId)
        val indicator = viewer.findViewById<View>(R.id.page_indicator)!!
        // The indicator's count is read from its private itemCount field by reflection, so
        // renaming that field breaks this test.
        val count = indicator.javaClass.getDeclaredField("itemCount").apply { isAccessible = true }
        assertEquals(pages.size, count.getInt(indicator))
    }

    @Test
    fun pausePageTapGoesOnToTheNextQuote() {
        val viewer = openTodayInViewer().get()
        // false skips the scroll animation so the pause page is created within one drain.
        viewer.pager().setCurrentItem(8, false)
        idle()
        val pause = viewer.supportFragmentManager.findFragmentByTag("f8") as PauseFragment
        pause.requireView().findViewById<View>(R.id.pause_swipe)!!.performClick()
        idle()
        // A tap on the pause page moves on to the page after it, item 9.
        assertEquals(9, viewer.pager().currentItem)
    }

    @Test
    fun pausePageAsksForTheNativeAdWhenTheFlagIsOnForAFreeUser() {
        val viewer = openTodayInViewer().get()
        val configs = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().f.container!!.configs
        val flag = configs.get("feature_toggle_pause_native_ads")
        // The remote config's stored flag is set to true only while page 8 is created and then put
        // back, so other tests see its old value.
        configs.put("feature_toggle_pause_native_ads", "true")
        viewer.pager().setCurrentItem(8, false)
        idle()
        configs.put("feature_toggle_pause_native_ads", flag)
        val pause = viewer.supportFragmentManager.findFragmentByTag("f8") as PauseFragment
        // The view model sits behind a lazy delegate, reached through its generated field
        // viewModel$delegate; reading value creates it if needed.
        val delegate = PauseFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        val viewModel = (delegate.get(pause) as Lazy<*>).value as app.pause.PauseViewModel
        assertTrue(viewModel.adsEnabledState.value!!)
        // The stand-in serves no ad: the frame stays empty
        assertEquals(0, pause.requireView().findViewById<android.view.ViewGroup>(R.id.ad_frame)!!.childCount)
    }

    @Test
    fun speakReadsTheQuoteAndASecondTapStops() {
        val viewer = openTodayInViewer().get()
        val quote = viewer.viewModel.currentQuote.value!!
        viewer.findViewById<View>(R.id.fab_speak)!!.performClick()
        idle()
        val tts = shadowOf(viewer.textToSpeechHolder!!.tts)
        // The init listener is called by hand with SUCCESS to signal a ready engine, after which
        // the quote is spoken through the string template.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(viewer.getString(R.string.speak_quote_template, quote.content, quote.author.authorName), tts.lastSpokenText)
        assertTrue(viewer.isSpeaking)

        viewer.findViewById<View>(R.id.fab_speak)!!.performClick()
        assertFalse(viewer.isSpeaking)
        // A second tap stops speech and shuts the engine down, not only pausing it.
        assertTrue(tts.isShutdown)

        // An engine error shows as its text
        viewer.findViewById<View>(R.id.fab_speak)!!.performClick()
        // A third tap makes a new engine, so its shadow is fetched again; an error reported
        // through the progress listener becomes a toast with the error's text.
        val again = shadowOf(viewer.textToSpeechHolder!!.tts)
        again.utteranceProgressListener.onError("id", TextToSpeech.ERROR_NETWORK)
        idle()
        assertEquals("Network error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fullViewFabOpensTheReaderWithTheQuote() {
        val viewer = openTodayInViewer().get()
        viewer.findViewById<View>(R.id.fab_fullscreen)!!.performClick()
        val started = shadowOf(viewer).nextStartedActivity
        assertEquals("rocks.tommylee.apps.zen.ui.fullview.FullViewActivity", started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(viewer.viewModel.currentQuote.value, started.getParcelableExtra<QuoteUiModel>("BUNDLE_QUOTE"))
    }

    @Test
    fun quotePageBookmarksHelpsAndShares() {
        val viewer = openTodayInViewer().get()
        val quote = viewer.viewModel.currentQuote.value!!
        val wasBookmarked = quote.bookmark
        shadowOf(viewer).clickMenuItem(R.id.menu_bookmark)
        idle()
        val stored = runBlocking { GlobalContext.get().get<QuoteRepository>().single(quote.quoteId) }
        // The menu item toggles, so the stored state must be the opposite of the one at open.
        assertEquals(!wasBookmarked, stored.bookmark)
        val icon = viewer.menu!!.findItem(R.id.menu_bookmark).icon!!
        // The icon follows the stored state: filled when bookmarked, outlined when not.
        val expected = if (stored.bookmark) R.drawable.mn_ic_baseline_bookmark else R.drawable.mn_ic_bookmark_border
        assertEquals(expected, shadowOf(icon).createdFromResId)

        shadowOf(viewer).clickMenuItem(R.id.menu_help)
        idle()
        assertTrue(viewer.supportFragmentManager.fragments.any { it is InformationSheetFragment })

        // Text-only sharing is turned on first, so the share item goes straight to a text chooser
        // instead of the sheet that shareImageAsksAFreeUserToUpgrade opens.
        GlobalContext.get().get<PinnedQuotePreferences>().sharedPreferences.edit()
            .putBoolean("pref_share_quote_text_only", true).commit()
        shadowOf(viewer).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(quote.author.name))
        // The shared text names the author and ends with the app's link.
        assertTrue(text.endsWith(viewer.getString(R.string.share_app_url)))
    }

    @Test
    fun quotePageTagRelatedQuoteAndAuthorPhoto() {
        val viewer = openTodayInViewer().get()
        val fragment = viewer.page()
        val view = fragment.requireView()
        val quote = fragment.viewModel.currentQuote.value!!

        val tags = view.findViewById<RecyclerView>(R.id.tag_recycler)!!
        // At most five of the quote's tags are shown.
        assertEquals(minOf(quote.tags.size, 5), tags.adapter!!.itemCount)
        // A quote may have no tags, in which case the tag tap is skipped.
        if (quote.tags.isNotEmpty()) {
            tags.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tag_text_tv)!!.performClick()
            idle()
            val transport = transportOf(shadowOf(viewer).nextStartedActivity)
            // A tag tap opens the viewer again with a word match on that tag's name.
            assertEquals(TransportType.WORD_MATCH, transport.type)
            assertEquals(quote.tags[0].name, transport.tag)
        }

        val related = view.findViewById<RecyclerView>(R.id.other_quotes_recycler)!!
        // Three related quotes are listed under the page.
        assertEquals(3, related.adapter!!.itemCount)
        val second = fragment.viewModel.quotesList.value!![1]
        // Tapping a related quote replaces the page's quote in place, and the full view then sends
        // that quote rather than the one the viewer opened with.
        related.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(second.content, view.findViewById<TextView>(R.id.quote_text_tv)!!.text)
        viewer.findViewById<View>(R.id.fab_fullscreen)!!.performClick()
        @Suppress("DEPRECATION")
        assertEquals(second, shadowOf(viewer).nextStartedActivity.getParcelableExtra<QuoteUiModel>("BUNDLE_QUOTE"))

        // The author photo belongs to the quote now shown, so the transport carries the related
        // quote's author.
        view.findViewById<View>(R.id.author_image_iv)!!.performClick()
        idle()
        val transport = transportOf(shadowOf(viewer).nextStartedActivity)
        assertEquals(TransportType.AUTHOR, transport.type)
        assertEquals(second.author.authorId, transport.authorId)
    }

    @Test
    fun bulbHidesAndVigilanceOpensItsSheet() {
        val viewer = openTodayInViewer().get()
        val view = viewer.page().requireView()
        val bulb = view.findViewById<View>(R.id.image_tutorial_bulb)!!
        assertEquals(View.VISIBLE, bulb.visibility)
        bulb.performClick()
        // One tap on the bulb hides it.
        assertEquals(View.GONE, bulb.visibility)

        view.findViewById<View>(R.id.image_vigilance_icon)!!.performClick()
        idle()
        assertTrue(viewer.supportFragmentManager.fragments.any { it is InformationSheetFragment })
    }

    @Test
    fun tagTransportOpensTheTagsQuotes() {
        // first() needs the random quote to have at least one tag.
        val quote = runBlocking { GlobalContext.get().get<QuoteRepository>().random() }
        val tag = quote.tags.first().name
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewerActivity::class.java)
            .putExtra("BUNDLE_QUOTE_TRANSPORTER", QuoteTransport(TransportType.WORD_MATCH.ordinal, tag, quote.quoteId))
        val viewer = Robolectric.buildActivity(ViewerActivity::class.java, intent).setup().get()
        idle()
        val quotes = viewer.viewModel.viewerData.value!!.items.mapNotNull { it.quote }
        assertTrue(quotes.isNotEmpty())
        // Each quote found either carries the tag or has it in its text, case ignored.
        assertTrue(quotes.all { q -> q.tags.any { it.name == tag } || q.content!!.contains(tag, ignoreCase = true) })
    }

    @Test
    fun authorSheetShowsTheAuthorItsLinksAndQuotes() {
        // A quote of Marcus Aurelius, whose years are known
        val viewer = openQuotes(runBlocking { GlobalContext.get().get<QuoteRepository>().single(1) })
        val fragment = viewer.page()
        val author = fragment.viewModel.currentQuote.value!!.author
        fragment.requireView().findViewById<View>(R.id.author_text_tv)!!.performClick()
        idle()
        // single() fails unless the author tap opened exactly one author sheet.
        val sheet = viewer.supportFragmentManager.fragments.filterIsInstance<AuthorBottomSheet>().single()
        val view = sheet.requireView()
        // The sheet peeks at its own height: all of it is on screen, its links too
        assertTrue(view.height > 0 && view.findViewById<View>(R.id.bs_author_quote_iv)!!.getGlobalVisibleRect(android.graphics.Rect()))
        assertEquals(author.name, view.findViewById<TextView>(R.id.bs_author_name)!!.text)
        assertEquals(author.summary, view.findViewById<TextView>(R.id.bs_author_bio)!!.text)
        assertEquals(author.profession, view.findViewById<TextView>(R.id.bs_author_profession_tv)!!.text)
        // The years are shown as birth, a spaced dash, then death.
        assertEquals("121 - 180", view.findViewById<TextView>(R.id.bs_author_age)!!.text.toString())

        view.findViewById<View>(R.id.bs_author_wiki_iv)!!.performClick()
        // The wiki link opens the author's page as the intent's data Uri.
        assertEquals(Uri.parse(author.wikiUrl), shadowOf(viewer).nextStartedActivity.data)

        view.findViewById<View>(R.id.bs_author_quote_iv)!!.performClick()
        idle()
        val transport = transportOf(shadowOf(viewer).nextStartedActivity)
        assertEquals(TransportType.AUTHOR, transport.type)
        assertEquals(author.id, transport.authorId)
    }

    @Test
    fun authorSheetOfAnAuthorWithNoYearsShowsNoAge() {
        // Quote 40's author has no known years, so the age text must be empty rather than a broken
        // range.
        val buddha = runBlocking { GlobalContext.get().get<QuoteRepository>().single(40) }
        val viewer = openQuotes(buddha)
        viewer.page().requireView().findViewById<View>(R.id.author_text_tv)!!.performClick()
        idle()
        val sheet = viewer.supportFragmentManager.fragments.filterIsInstance<AuthorBottomSheet>().single()
        assertEquals("", sheet.requireView().findViewById<TextView>(R.id.bs_author_age)!!.text.toString())
    }

    @Test
    fun pinWithTheStickyPreferenceStartsThePinnedNotification() {
        // Written with commit before the viewer opens, so the value is stored before the pin tap
        // reads it.
        GlobalContext.get().get<PinnedQuotePreferences>().preferences.edit()
            .putBoolean("pref_pinning_sticky_quote", true).commit()
        val viewer = openTodayInViewer().get()
        viewer.findViewById<View>(R.id.fab_pin)!!.performClick()
        idle()
        // Started services are read from the application's shadow.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(
            "rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService",
            service.component!!.className
        )
    }

    /**
     * vararg lets a test pass one or several quotes; all go into a single QUOTES transport.
     */
    private fun openQuotes(vararg quotes: QuoteUiModel): ViewerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewerActivity::class.java)
            .putExtra("BUNDLE_QUOTE_TRANSPORTER", QuoteTransport(TransportType.QUOTES.ordinal, quotes = quotes.toList()))
        val viewer = Robolectric.buildActivity(ViewerActivity::class.java, intent).setup().get()
        idle()
        return viewer
    }

    @Test
    fun easterEggQuoteShowsTheEggWhichOpensItsLink() {
        val egg = runBlocking { GlobalContext.get().get<QuoteRepository>().single(32) }
        val viewer = openQuotes(egg)
        val eggView = viewer.page().requireView().findViewById<View>(R.id.easter_egg_animation_view)!!
        assertEquals(View.VISIBLE, eggView.visibility)
        assertNotNull((eggView as android.widget.ImageView).drawable)
        eggView.performClick()
        // Only the host of the opened link is compared.
        assertEquals("www.youtube.com", shadowOf(viewer).nextStartedActivity.data!!.host)
    }

    @Test
    fun authorTourShowsOnceForAShortQuote() {
        // Built in the test rather than loaded, with text short enough for the tour to show.
        val short = QuoteUiModel(quoteId = 1, content = "Short.")
        openQuotes(short)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(popup.isShowing)
        // NotificationHolder.seen records the tutorial once; opening the same quote again adds no
        // entry.
        assertEquals(1, NotificationHolder.seen["QUOTE_VIEWER_TUTORIAL"]!!.size)
        openQuotes(short)
        assertEquals(1, NotificationHolder.seen["QUOTE_VIEWER_TUTORIAL"]!!.size)
    }

    @Test
    fun shareImageAsksAFreeUserToUpgrade() {
        val viewer = openTodayInViewer().get()
        shadowOf(viewer).clickMenuItem(R.id.menu_share)
        idle()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Row 1 of the share sheet is the image option; for a free user its icon is the no-image
        // drawable.
        val imageRow = sheet.listView.adapter.getView(1, null, sheet.listView) as TextView
        assertEquals(R.drawable.mn_ic_no_image, shadowOf(imageRow.compoundDrawablesRelative[0]).createdFromResId)
        // Choosing the image option as a free user opens the upgrade screen.
        sheet.listView.performItemClick(null, 1, 1L)
        idle()
        assertEquals(
            "rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity",
            shadowOf(viewer).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun tagListRowOpensTheViewerOnThatQuote() {
        val tags = Robolectric.buildActivity(TagActivity::class.java).setup().get()
        idle()
        val list = tags.binding.recyclerViewQuotes
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Scrolling and then laying out again binds the holder at position 9, which the first
        // layout may not have reached.
        list.scrollToPosition(9)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        val viewer = Robolectric.buildActivity(ViewerActivity::class.java, shadowOf(tags).nextStartedActivity).setup().get()
        idle()
        // The tenth quote stands past the first pause page
        val tapped = tags.adapter.data[9] as QuoteUiModel
        // Quote index 9 sits at pager item 10: quotes 0 to 7 fill items 0 to 7, item 8 is the
        // pause page, and quotes 8 and 9 follow at items 9 and 10.
        assertEquals(10, viewer.pager().currentItem)
        assertEquals(tapped.content, viewer.page(10).requireView().findViewById<TextView>(R.id.quote_text_tv)!!.text)
        assertEquals(tapped.quoteId, viewer.viewModel.currentQuote.value!!.quoteId)
    }

    @Test
    fun notificationTapOpensTodaysQuoteAndTheStickyNoticeThePinnedOne() {
        val repository = GlobalContext.get().get<QuoteRepository>()
        val notified = runBlocking { repository.single(12) }
        runBlocking { GlobalContext.get().get<TodayRepository>().save(notified) }
        // Today's quote and the pinned id are set to different quotes, 12 and 7, so each extra is
        // shown to pick its own source.
        GlobalContext.get().get<PinnedQuotePreferences>().pinnedQuoteId = 7
        fun open(extra: String): ViewerActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), ViewerActivity::class.java).putExtra(extra, true)
            // also() drains the looper before returning, so the current quote has loaded.
            return Robolectric.buildActivity(ViewerActivity::class.java, intent).setup().get().also { idle() }
        }
        assertEquals(12, open("NOTIFICATION_INTENT_FROM").viewModel.currentQuote.value!!.quoteId)
        assertEquals(7, open("NOTIFICATION_INTENT_STICK_PIN").viewModel.currentQuote.value!!.quoteId)
    }

    @Test
    fun helpSheetShowsItsHeaderImageCloseIconAndPhotoCredit() {
        val viewer = openTodayInViewer().get()
        shadowOf(viewer).clickMenuItem(R.id.menu_help)
        idle()
        val sheet = viewer.supportFragmentManager.fragments.filterIsInstance<InformationSheetFragment>().single()
        val view = sheet.requireView()
        assertTrue(view.findViewById<View>(R.id.btnClose)!!.isShown)
        val cover = view.findViewById<android.widget.ImageView>(R.id.coverImage)!!
        assertTrue(cover.isShown)
        val credit = view.findViewById<android.view.ViewGroup>(R.id.btnNegativeContainer)!!
        assertTrue(credit.isShown)
        // Collects the text of every TextView under a view, depth first.
        fun View.texts(): List<String> = (this as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { group.getChildAt(it).texts() }
        } ?: listOfNotNull((this as? TextView)?.text?.toString())
        // The photo credit is found anywhere inside the negative button's container.
        assertTrue(viewer.getString(R.string.photo_credit) in credit.texts())
    }

    @Test
    fun quotePagesAfterAPausePageShowTheirControls() {
        val viewer = openTodayInViewer().get()
        val head = viewer.findViewById<View>(R.id.fab_quote_options_head)!!
        viewer.pager().setCurrentItem(8, false)
        idle()
        // On a pause page the quote controls and the share item are hidden; they come back on the
        // quote after it and hide again on returning to the pause.
        assertEquals(View.GONE, head.visibility)
        assertFalse(viewer.menu!!.findItem(R.id.menu_share).isVisible)
        viewer.pager().setCurrentItem(9, false)
        idle()
        assertEquals(View.VISIBLE, head.visibility)
        assertTrue(viewer.menu!!.findItem(R.id.menu_share).isVisible)
        viewer.pager().setCurrentItem(8, false)
        idle()
        assertEquals(View.GONE, head.visibility)
    }
}
