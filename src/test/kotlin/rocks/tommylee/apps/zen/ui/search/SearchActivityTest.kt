/*
 * Drives SearchActivity under Robolectric through its search field and checks the quote and author
 * lists it fills, the highlight on each match, the viewer intents a tapped row sends, and the
 * empty, error and hint states. Each test opens the activity with open() and types through
 * search(), which submits the query, drains the main looper and lays out both lists so their view
 * holders exist. Rows are then read with row() and highlighted(). The Koin graph and the bookmarks
 * outlive a single test, so tearDown removes bookmarks and stops Koin after each one.
 */
package rocks.tommylee.apps.zen.ui.search

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.TextView
import app.collections2.StorageRepository
import app.search.SearchViewModel
import app.transport.QuoteTransport
import app.transport.TransportType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.repository.database.ZenDB
import rocks.tommylee.apps.zen.idleMainLooper
import rocks.tommylee.apps.zen.removeBookmarksAndStopKoin
import app.collections2.QuoteRepository

@RunWith(AppStartRunner::class)
class SearchActivityTest {

    @After
    fun tearDown() = removeBookmarksAndStopKoin()

    /**
     * Every wait in this class goes through here, so all tests drain the main looper the same way.
     */
    private fun idle() = idleMainLooper(25)

    // The intent the author tab's search button builds
    private fun open(): SearchActivity {
        // setup() takes the activity through create, start and resume, so its binding and adapters
        // exist before any query is typed.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun SearchActivity.search(text: String) {
        // Passing true submits the query as if the user pressed search, rather than only changing
        // the text.
        binding.searchView.setQuery(text, true)
        idle()
        // Measuring and laying out at 1080 by 1920 makes the lists bind view holders; without it
        // findViewHolderForAdapterPosition returns null and row() fails on its !!.
        listOf(binding.recyclerView, binding.recyclerViewAuthors).forEach {
            it.measure(0, 0)
            it.layout(0, 0, 1080, 1920)
        }
    }

    private fun SearchActivity.highlighted(position: Int): String {
        val text = row(position).findViewById<TextView>(R.id.item_quote_text)!!.text as Spanned
        // single() fails unless exactly one background span marks the match, so a row with no
        // highlight or with two highlights fails the test.
        val span = text.getSpans(0, text.length, BackgroundColorSpan::class.java).single()
        // Lower-cased so the check passes whether the match was capitalized in the quote or not.
        return text.substring(text.getSpanStart(span), text.getSpanEnd(span)).lowercase()
    }

    /**
     * Needs search() to have laid the list out first; a row with no bound holder makes the !!
     * throw.
     */
    private fun SearchActivity.row(position: Int): View =
        binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    private fun transportOf(activity: SearchActivity): QuoteTransport {
        // nextStartedActivity takes the next intent from the shadow's queue, so each call reads
        // the next start, and it is null if nothing was started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("rocks.tommylee.apps.zen.ui.viewer.ViewerActivity", started.component!!.className)
        @Suppress("DEPRECATION")
        return started.getParcelableExtra("BUNDLE_QUOTE_TRANSPORTER")!!
    }

    @Test
    fun resultsHighlightedAndOpenTheViewerAuthorsTooThenClose() {
        val activity = open()
        activity.search("man")
        assertEquals(5, activity.pagingAdapter.itemCount)
        assertEquals(View.GONE, activity.binding.loadingBar.visibility)
        val text = activity.row(0).findViewById<TextView>(R.id.item_quote_text)!!.text as Spanned
        val span = text.getSpans(0, text.length, BackgroundColorSpan::class.java).single()
        assertEquals("man", text.substring(text.getSpanStart(span), text.getSpanEnd(span)).lowercase())
        assertEquals(View.GONE, activity.binding.recyclerViewAuthors.visibility)

        activity.row(2).performClick()
        idle()
        val quote = transportOf(activity)
        assertEquals(TransportType.SEARCH, quote.type)
        // Size carries the tapped row's position, 2, rather than a count of quotes.
        assertEquals(2, quote.size)
        // The whole result list, all five rows, is stored under the "search" key, not only the
        // tapped quote.
        val saved = runBlocking { GlobalContext.get().get<StorageRepository>().loadQuotes("search") }
        assertEquals(5, saved.size)

        activity.search("Seneca")
        assertEquals(View.VISIBLE, activity.binding.recyclerViewAuthors.visibility)
        // Exactly one author matches, and searchAdapter holds author rows, so the single item
        // casts to AuthorUiModel.
        assertEquals("Seneca", (activity.searchAdapter.data.single() as AuthorUiModel).authorName)
        activity.binding.recyclerViewAuthors.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val author = transportOf(activity)
        assertEquals(TransportType.AUTHOR, author.type)
        // The transport carries the tapped author's id.
        assertEquals(27, author.authorId)

        activity.binding.buttonClose.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun authorsFromTwoCharactersQuotesFromThree() {
        val activity = open()
        // The value getAdConfig() returns is cast to SearchViewModel here to read the quote query
        // and the author results.
        val viewModel = activity.getAdConfig() as SearchViewModel
        // One character searches neither list: authors stay null and the query stays empty.
        activity.search("m")
        assertEquals(null, viewModel.authors.value)
        assertEquals("", viewModel.query)

        // Two characters look up authors only; the quote query and the quote list both stay empty.
        activity.search("ma")
        assertEquals(listOf("Marcus Aurelius"), viewModel.authors.value!!.map { it.authorName })
        assertEquals("", viewModel.query)
        assertEquals(0, activity.pagingAdapter.itemCount)

        // From three characters the quote query is set and quotes load.
        activity.search("man")
        assertEquals("man", viewModel.query)
        assertEquals(5, activity.pagingAdapter.itemCount)
    }

    @Test
    fun emptyAndErrorStatesRetry() {
        val activity = open()
        // A query matching nothing shows the empty layout in place of the list.
        activity.search("zzz")
        assertEquals(View.VISIBLE, activity.binding.layoutEmpty.visibility)
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)

        // The search table gone: the load fails
        val db = GlobalContext.get().get<ZenDB>().openHelper.writableDatabase
        // Renaming the full-text table makes the next query fail with an SQL error naming
        // quotes_fts, and the toast shows that error's text.
        db.execSQL("ALTER TABLE quotes_fts RENAME TO quotes_fts_away")
        activity.search("man")
        assertEquals(View.VISIBLE, activity.binding.layoutEmpty.visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("quotes_fts"))

        // The table is renamed back before Retry, so the retried query succeeds and the database
        // is left as it was found.
        db.execSQL("ALTER TABLE quotes_fts_away RENAME TO quotes_fts")
        activity.binding.buttonRetry.performClick()
        idle()
        assertEquals(5, activity.pagingAdapter.itemCount)
        assertEquals(View.GONE, activity.binding.layoutEmpty.visibility)
        assertEquals(View.VISIBLE, activity.binding.recyclerView.visibility)
    }

    @Test
    fun shortQueriesShowTheHintAuthorsNoEmptyState() {
        val activity = open()
        activity.search("t")
        // One character shows the initial hint, not the empty state.
        assertEquals(View.VISIBLE, activity.binding.textInitial.visibility)
        assertEquals(View.GONE, activity.binding.layoutEmpty.visibility)

        // After a search that found nothing, authors found take the empty state's place.
        activity.search("zzz")
        // Two characters search authors only, so the empty layout left by "zzz" must give way when
        // authors are found.
        activity.search("on")
        assertEquals(View.VISIBLE, activity.binding.recyclerViewAuthors.visibility)
        assertEquals(View.GONE, activity.binding.layoutEmpty.visibility)
    }

    @Test
    fun aNewQueryHighlightsItsWordsAndSendsTheRowsCurrentPosition() {
        val activity = open()
        activity.search("what")
        val busy = activity.pagingAdapter.snapshot().indexOfFirst { (it as app.search.SearchItem.QuoteItem).quoteUiModel.quoteId == 31 }
        // indexOfFirst returns -1 when quote 31 is absent; a position above zero also makes the
        // later check meaningful, since the same quote must move to position 0.
        assertTrue(busy > 0)
        assertEquals("what", activity.highlighted(busy))

        // The one quote with "busy" is kept from the first list, now at the top.
        activity.search("busy")
        assertEquals(1, activity.pagingAdapter.itemCount)
        assertEquals("busy", activity.highlighted(0))
        activity.row(0).performClick()
        idle()
        // Size carries the row's position in the new list, 0, not the position it held in the
        // earlier list.
        assertEquals(0, transportOf(activity).size)
    }

    @Test
    fun bookmarkSearchFindsBookmarkedQuotesOnly() {
        val quotes = GlobalContext.get().get<QuoteRepository>()
        // Quotes 3 and 10 are bookmarked before the activity opens; tearDown removes the bookmarks
        // again.
        runBlocking { listOf(3, 10).forEach { quotes.addBookmark(it) } }
        // The intent the bookmarks' filter sheet builds
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("BUNDLE_SEARCH_TYPE", "bookmark")
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // A local function, so each call reads the adapter's current snapshot after the latest
        // search.
        fun ids() = activity.pagingAdapter.snapshot().map { (it as app.search.SearchItem.QuoteItem).quoteUiModel.quoteId }

        activity.search("little")
        // Of the bookmarked quotes 3 and 10, only 10 is returned for "little".
        assertEquals(listOf(10), ids())
        activity.search("Seneca")
        // An author's name returns the same single bookmarked quote, and in bookmark mode the
        // authors list is not shown.
        assertEquals(listOf(10), ids())
        assertEquals(View.GONE, activity.binding.recyclerViewAuthors.visibility)
    }
}
