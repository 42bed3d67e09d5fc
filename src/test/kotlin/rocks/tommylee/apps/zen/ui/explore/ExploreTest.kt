/*
 * Robolectric tests of the Explore screen, reached through the app's MainActivity. openExplore
 * starts the activity, idles, switches the bottom navigation to Explore and idles again; showTab
 * then selects a tab by position. Grids are measured and laid out by hand at 1080 × 4000 pixels so
 * their view holders can be clicked. started() takes the next intent the activity launched and
 * checks its target class. The tests also read the database and repositories through Koin's global
 * context to check what opened screens show, and Koin is stopped after each test.
 */
package rocks.tommylee.apps.zen.ui.explore

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.CollectionOperation
import app.collection.CollectionConfig
import app.collections2.CollectionsRepository
import app.koan.ui.KoanFragment
import infosheet.InformationSheetFragment
import rocks.tommylee.apps.zen.repository.database.ZenDB
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import rocks.tommylee.apps.zen.repository.database.Cluster
import rocks.tommylee.apps.zen.ui.collection.edit.EditCollectionActivity
import app.transport.QuoteTransport
import app.transport.TransportType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.idleMainLooper

@RunWith(AppStartRunner::class)
class ExploreTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = idleMainLooper(10)

    /** The app's start, then the bottom navigation's Explore. */
    private fun openExplore(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.navigation_explore
        idle()
        return activity
    }

    private fun showTab(activity: MainActivity, position: Int) {
        activity.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(position)!!.select()
        idle()
    }

    private fun RecyclerView.layOut(): RecyclerView {
        // An exact measure and layout give the list a size, so it binds rows and
        // findViewHolderForAdapterPosition can return holders. The 4000-pixel height lets many
        // rows bind at once.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return this
    }

    private fun started(activity: MainActivity, className: String): Intent {
        // nextStartedActivity takes the intent off the queue, so successive calls check launches
        // in order. When nothing was started, the component access fails the test.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(className, intent.component!!.className)
        return intent
    }

    @Suppress("DEPRECATION")
    private fun Intent.transport(): QuoteTransport = getParcelableExtra("BUNDLE_QUOTE_TRANSPORTER")!!

    @Test
    fun exploreShowsTheTitledTabsWithoutTheKoans() {
        val activity = openExplore()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        // Expected tab order: author, collection, book, existential corner, with no koan tab among
        // them.
        val titles = listOf(R.string.explore_header_author, R.string.explore_header_collection, R.string.explore_header_book, R.string.explore_header_existential_corner)
        assertEquals(
            titles.map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        // The pager's page count matches the four tabs, so no hidden koan page sits behind them.
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.explore_viewpager)!!.adapter!!.itemCount)
    }

    @Test
    fun authorTapOpensTheAuthorsQuotesAndSearchOpensSearch() {
        val activity = openExplore()
        val grid = activity.findViewById<RecyclerView>(R.id.author_grid)!!.layOut()
        // The second item is read before the click so its authorId can be compared with the
        // transport's.
        val second = (grid.adapter as app.author.AuthorAdapter).data[1]
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val transport = started(activity, "rocks.tommylee.apps.zen.ui.viewer.ViewerActivity").transport()
        assertEquals(TransportType.AUTHOR, transport.type)
        assertEquals(second.authorId, transport.authorId)

        activity.findViewById<View>(R.id.fab_search)!!.performClick()
        started(activity, "rocks.tommylee.apps.zen.ui.search.SearchActivity")
    }

    @Test
    fun collectionTapOpensItsAuthorsQuotesCreateOpensTheEditorAndItsResultRefreshes() {
        val activity = openExplore()
        showTab(activity, 1)
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view_collections)!!.layOut()
        val adapter = grid.adapter as app.collection2.CollectionAdapter
        // Because row 0 is the header, adapter item 0 sits at grid position 1, the row clicked
        // next.
        val first = adapter.data.first()
        // Row 0 is the header
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val transport = started(activity, "rocks.tommylee.apps.zen.ui.viewer.ViewerActivity").transport()
        assertEquals(TransportType.AUTHOR_LIST, transport.type)
        assertEquals(first.model!!.authorIds, transport.cluster!!.authorIds)

        // With the header at position 0, position data.size is the row after the last item, which
        // is the create entry.
        grid.findViewHolderForAdapterPosition(adapter.data.size)!!.itemView.performClick()
        val create = started(activity, EditCollectionActivity::class.java.name)
        @Suppress("DEPRECATION")
        assertEquals(CollectionOperation.CREATE, create.getParcelableExtra<CollectionConfig>("CONFIG")!!.operation)

        val shown = adapter.data.size
        // A collection is inserted straight into the repository. An OK result carrying TO_REFRESH
        // is then delivered for the create intent, and after idling the adapter holds one more
        // item, so the result triggers a reload.
        runBlocking { GlobalContext.get().get<CollectionsRepository>().add(Cluster(title = "Calm", authorIds = "1", isUserCreated = true)) }
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, Intent().putExtra("TO_REFRESH", true))
        idle()
        assertEquals(shown + 1, adapter.data.size)
    }

    @Test
    fun everyDefaultCollectionOpensOnQuotesOfItsAuthors() {
        val activity = openExplore()
        showTab(activity, 1)
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view_collections)!!.layOut()
        // Row 0 is the header; other tests' own collections are left aside.
        val collections = (grid.adapter as app.collection2.CollectionAdapter).data.withIndex()
            .filter { it.value.model?.isUserCreated == false }.map { it.index + 1 to it.value.model!! }
        assertEquals(13, collections.size)
        val authors = mutableMapOf<String, Set<String>>()
        for ((position, collection) in collections) {
            // Scrolling and then laying out again binds the holder at that position before the
            // click.
            grid.scrollToPosition(position)
            grid.layOut().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val intent = started(activity, "rocks.tommylee.apps.zen.ui.viewer.ViewerActivity")
            // The viewer is built from the launched intent, to check which quotes it actually
            // loads for the collection.
            val viewer = Robolectric.buildActivity(rocks.tommylee.apps.zen.ui.viewer.ViewerActivity::class.java, intent).setup().get()
            idle()
            val quotes = viewer.viewModel.viewerData.value!!.items.mapNotNull { it.quote }
            assertTrue(collection.title, quotes.isNotEmpty())
            // authorIds is a comma-separated list of ids; every loaded quote's author id must
            // appear in it.
            assertTrue(collection.title, quotes.all { it.author.id.toString() in collection.authorIds!!.split(",") })
            authors[collection.title] = quotes.map { it.author.name }.toSet()
        }
        // All: each of the twelve shipped authors.
        assertEquals(12, collections.single { it.second.title == "All" }.second.authorIds!!.split(",").size)
        // Named collections must yield exactly these authors' quotes, no more and no fewer.
        assertEquals(setOf("Carl Jung", "Sigmund Freud"), authors["Carl and Freud"])
        assertEquals(setOf("Marcus Aurelius", "Seneca"), authors["Romans"])
        assertEquals(setOf("Marcus Aurelius", "Seneca", "Epictetus"), authors["Stoicism"])
    }

    @Test
    fun existentialCornerShowsAnUnseenQuestionInASheetAndRefreshBringsAnother() {
        val activity = openExplore()
        showTab(activity, 3)
        fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<InformationSheetFragment>()
        // Opening the tab shows a single information sheet; its text is the first question.
        val first = sheets().single().text
        val dao = GlobalContext.get().get<ZenDB>().questionDao()
        // The dao's insertAuthor() result is used as the list of unseen questions. The first shown
        // question is already absent from it.
        val unseen = runBlocking { dao.insertAuthor() }.map { it.question }
        assertTrue(first.isNotBlank())
        assertFalse(first in unseen)

        activity.findViewById<View>(R.id.button_refresh)!!.performClick()
        idle()
        val second = sheets().last().text
        assertTrue(second in unseen)
        // The refreshed question was in the unseen list before and is gone from it afterwards, so
        // showing a question removes it from that list.
        assertFalse(second in runBlocking { dao.insertAuthor() }.map { it.question })
    }

    @Test
    fun koansHiddenFromTheTabsOpenOneAtATimeWhenShown() {
        val activity = openExplore()
        // Koans have no tab, so KoanFragment is added to the nav host container directly.
        // commitNow attaches it synchronously, before the lookup below.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_container, KoanFragment()).commitNow()
        idle()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<KoanFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.layOut()
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        // A row counts as open when its content view is visible.
        fun open(position: Int) = row(position).findViewById<View>(R.id.text_koan_content)!!.visibility == View.VISIBLE
        assertTrue(list.adapter!!.itemCount > 1)
        assertFalse(open(0))

        row(0).findViewById<View>(R.id.text_koan_title)!!.performClick()
        list.layOut()
        assertEquals(listOf(true, false), listOf(open(0), open(1)))
        row(1).findViewById<View>(R.id.text_koan_title)!!.performClick()
        list.layOut()
        // Opening row 1 closes row 0, so at most one koan is open at a time.
        assertEquals(listOf(false, true), listOf(open(0), open(1)))
    }
}
