/*
 * Opens TagActivity with or without a "tag" extra and checks the toolbar title, the quotes listed,
 * the copy stored under "tag_search" and the viewer intent a tapped row sends. open() builds the
 * intent, runs the activity through setup and drains the looper, so the quotes have loaded before
 * shown() reads adapter.data. The two tests share the Koin graph, which tearDown stops after each.
 */
package rocks.tommylee.apps.zen.ui.tag

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.collections2.StorageRepository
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
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.idleMainLooper

@RunWith(AppStartRunner::class)
class TagActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = idleMainLooper(15)

    // The intent a tag chip builds: the "tag" extra only for a named tag
    private fun open(tag: String?): TagActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TagActivity::class.java)
        // Without the extra the activity lists all quotes under the "#All" title.
        if (tag != null) intent.putExtra("tag", tag)
        val activity = Robolectric.buildActivity(TagActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun shown(activity: TagActivity): List<QuoteUiModel> =
        activity.adapter.data.map { it as QuoteUiModel }

    @Test
    fun tagQuotesShownSavedAndOpenTheViewer() {
        val activity = open("patience")
        assertEquals("#patience", activity.binding.collapsingToolbar.title.toString())
        val quotes = shown(activity)
        // Compared as a set since this check ignores order, while the stored copy below must match
        // the shown order exactly.
        assertEquals(setOf(16, 20, 23, 24, 35), quotes.map { it.quoteId }.toSet())
        val saved = runBlocking { GlobalContext.get().get<StorageRepository>().loadQuotes("tag_search") }
        assertEquals(quotes.map { it.quoteId }, saved.map { it.quoteId })

        val list = activity.binding.recyclerViewQuotes
        // Measure and layout make the list bind view holders, without which the row lookup returns
        // null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(quotes[1].content, row.findViewById<TextView>(R.id.text_quote_content)!!.text.toString())
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("rocks.tommylee.apps.zen.ui.viewer.ViewerActivity", started.component!!.className)
        @Suppress("DEPRECATION")
        val transport = started.getParcelableExtra<QuoteTransport>("BUNDLE_QUOTE_TRANSPORTER")!!
        assertEquals(TransportType.TAG_SEARCH, transport.type)
        // Size carries the tapped row's position, 1.
        assertEquals(1, transport.size)
    }

    @Test
    fun noTagShowsAllRandomQuotesAndAnUnknownTagNoResults() {
        val all = open(null)
        assertEquals("#All", all.binding.collapsingToolbar.title.toString())
        assertEquals(48, shown(all).size)
        assertEquals(View.GONE, all.binding.layoutNoResults.visibility)
        val saved = runBlocking { GlobalContext.get().get<StorageRepository>().loadQuotes("tag_search") }
        // With no tag the stored list also matches what is shown, in the same order.
        assertEquals(shown(all).map { it.quoteId }, saved.map { it.quoteId })

        val none = open("nowhere")
        assertTrue(shown(none).isEmpty())
        // An unknown tag shows the no-results layout and hides the list.
        assertEquals(View.VISIBLE, none.binding.layoutNoResults.visibility)
        assertEquals(View.GONE, none.binding.recyclerViewQuotes.visibility)
    }
}
