/*
 * Exercises the main screen's Bookmarks tab against real repository data. open() bookmarks random
 * quotes, launches MainActivity and switches to the tab, returning the activity, the shown
 * BookmarkFragment and the bookmarked ids. Tests tap rows, the seen mark, the remove icon and the
 * filter sheet, idling the main looper after each step. They then check the adapter's data, the
 * stored quotes and the started intents. Bookmarks live in the repository, so tearDown delegates
 * to removeBookmarksAndStopKoin.
 */
package rocks.tommylee.apps.zen.ui.bookmark

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collections2.QuoteRepository
import com.maxkeppeler.sheets.option.OptionSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.idleMainLooper
import rocks.tommylee.apps.zen.removeBookmarksAndStopKoin
import rocks.tommylee.apps.zen.tapUndoOnceStored

@RunWith(AppStartRunner::class)
class BookmarkFilterTest {

    @After
    fun tearDown() = removeBookmarksAndStopKoin()

    private fun idle() = idleMainLooper(15)

    /**
     * Flattens a view tree depth-first, parent before children, so the sheet's labels can be found
     * without knowing its layout.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Bookmarks the given number of quotes, then opens the main screen's Bookmarks tab. */
    private fun open(count: Int): Triple<MainActivity, BookmarkFragment, List<Int>> {
        val quotes = GlobalContext.get().get<QuoteRepository>()
        // The ids are kept so that tests compare sets, since the tab's row order need not match
        // insertion order.
        val ids = runBlocking { quotes.randomByCount(count).map { it.quoteId } }
        runBlocking { ids.forEach { quotes.addBookmark(it) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.navigation_bookmark)!!.performClick()
        idle()
        // The fragment is looked up only after idling, once navigation has made it the primary
        // navigation fragment.
        return Triple(activity, shown(activity), ids)
    }

    private fun shown(activity: MainActivity): BookmarkFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        return host.childFragmentManager.primaryNavigationFragment as BookmarkFragment
    }

    /** To the Dashboard and back to Bookmarks. */
    private fun returnToTheTab(activity: MainActivity): BookmarkFragment {
        // Leaving for the Dashboard and coming back; the fragment is fetched again because the one
        // from open() may no longer be the shown one.
        activity.findViewById<View>(R.id.navigation_dashboard)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.navigation_bookmark)!!.performClick()
        idle()
        return shown(activity)
    }

    /**
     * position is a child index of the laid-out RecyclerView, so it reaches only rows currently on
     * screen.
     */
    private fun row(activity: MainActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.rv_list)!!.getChildAt(position)

    @Test
    fun seenMarkMarksTheQuoteSeen() {
        val (activity, fragment, _) = open(2)
        val row = activity.findViewById<RecyclerView>(R.id.rv_list)!!.getChildAt(0)
        val quote = fragment.adapter.data[0]
        // An unseen quote's mark is drawn at alpha 0.3; after the tap it must be fully opaque and
        // the stored quote's lastSeen true.
        assertEquals(0.3f, row.findViewById<View>(R.id.seen_status)!!.alpha)

        row.findViewById<View>(R.id.seen_status)!!.performClick()
        idle()
        assertEquals(1f, activity.findViewById<RecyclerView>(R.id.rv_list)!!.getChildAt(0).findViewById<View>(R.id.seen_status)!!.alpha)
        assertEquals(true, runBlocking { GlobalContext.get().get<QuoteRepository>().single(quote.quoteId) }.lastSeen)
    }

    @Test
    fun filterSheetSortsByLengthAndAuthorAndSearches() {
        val (activity, fragment, _) = open(4)

        fun pick(title: String) {
            activity.findViewById<View>(R.id.bookmark_filter_fab)!!.performClick()
            idle()
            // Takes the most recently added OptionSheet, the one the fab tap just opened.
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<OptionSheet>().last()
            val options = views(sheet.requireDialog().window!!.decorView).filterIsInstance<TextView>()
            assertTrue(options.map { it.text.toString() }.containsAll(listOf("Author", "Length", "Search")))
            // The option's row takes the tap.
            var target: View = options.first { it.text.toString() == title }
            // The label itself may have no listener, so the walk climbs parents until one does.
            while (!target.hasOnClickListeners()) target = target.parent as View
            target.performClick()
            // The sheet answers a tap after a short delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idle()
        }

        pick("Length")
        // Data must already be ascending, so sorting it changes nothing; equal lengths compare
        // equal in either order.
        val lengths = fragment.adapter.data.map { it.content!!.length }
        assertEquals(lengths.sorted(), lengths)

        pick("Author")
        val authors = fragment.adapter.data.map { it.author.name }
        assertEquals(authors.sorted(), authors)

        pick("Search")
        // Search starts SearchActivity with BUNDLE_SEARCH_TYPE "bookmark" instead of reordering
        // the list.
        val search = shadowOf(activity).nextStartedActivity
        assertEquals("rocks.tommylee.apps.zen.ui.search.SearchActivity", search.component!!.className)
        assertEquals("bookmark", search.getStringExtra("BUNDLE_SEARCH_TYPE"))
    }

    @Test
    fun anUndoneRemovalLeavesTheListWholeOnReturn() {
        val (activity, _, ids) = open(5)
        row(activity, 0).findViewById<View>(R.id.item_fav_imageview)!!.performClick()
        // As in the other uses, the count passed is one less than the number bookmarked, 5 here.
        tapUndoOnceStored(activity, 4)
        idle()

        val fragment = returnToTheTab(activity)
        assertEquals(ids.toSet(), fragment.adapter.data.map { it.quoteId }.toSet())
        assertEquals(5, fragment.adapter.data.size)
    }

    @Test
    fun removalsAndUndoOnTheFirstPageLeaveTheNextPageWhole() {
        val (activity, fragment, ids) = open(15)
        // 15 bookmarks but 10 rows: only the first page is loaded at first.
        assertEquals(10, fragment.adapter.data.size)
        row(activity, 0).findViewById<View>(R.id.item_fav_imageview)!!.performClick()
        tapUndoOnceStored(activity, 14)
        idle()
        // After the undo, whichever quote is first is then removed for good.
        val removed = fragment.adapter.data[0].quoteId
        row(activity, 0).findViewById<View>(R.id.item_fav_imageview)!!.performClick()
        idle()

        // Scrolled to its end, the list loads the next page: each bookmark left shows once.
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)!!
        // Scrolling to the last loaded row makes the list load its next page; the 14 remaining
        // bookmarks must each appear exactly once, none lost and none doubled by the earlier
        // removal and undo.
        list.scrollToPosition(fragment.adapter.itemCount - 1)
        idle()
        assertEquals((ids - removed).toSet(), fragment.adapter.data.map { it.quoteId }.toSet())
        assertEquals(14, fragment.adapter.data.size)
    }

    @Test
    fun anOpenedBookmarkOpensTheViewerOnce() {
        val (activity, _, _) = open(2)
        row(activity, 0).performClick()
        idle()
        assertEquals("rocks.tommylee.apps.zen.ui.viewer.ViewerActivity", shadowOf(activity).nextStartedActivity.component!!.className)

        returnToTheTab(activity)
        // Returning to the tab must not open the viewer a second time.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun removingTheLastBookmarkShowsTheEmptyText() {
        val (activity, _, _) = open(1)
        row(activity, 0).findViewById<View>(R.id.item_fav_imageview)!!.performClick()
        idle()
        val empty = activity.findViewById<TextView>(R.id.empty_bookmark_text)!!
        // Removing the only bookmark must show the empty-state text.
        assertTrue(empty.isShown)
        assertEquals("No bookmarks yet", empty.text.toString())
    }
}
