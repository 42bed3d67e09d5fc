/*
 * Hosts a BookmarkFragment alone in a bare AppCompatActivity after bookmarking two random quotes,
 * then walks one flow. A row is removed and restored with undo, and a row is opened after the
 * adapter's order changes. settle() pumps the main looper with short sleeps between steps, so
 * background loading can post back. tearDown cleans up through removeBookmarksAndStopKoin.
 */
package rocks.tommylee.apps.zen.ui.bookmark

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.collections2.QuoteRepository
import app.transport.QuoteTransport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.removeBookmarksAndStopKoin
import rocks.tommylee.apps.zen.tapUndoOnceStored

@RunWith(AppStartRunner::class)
class BookmarkFragmentTest {

    @After
    fun tearDown() = removeBookmarksAndStopKoin()

    private fun settle() {
        // 20 rounds of idle and a 20 ms sleep, about 0.4 s.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun removeUndoAndOpenABookmark() {
        val quotes = GlobalContext.get().get<QuoteRepository>()
        val ids = runBlocking { quotes.randomByCount(2).map { it.quoteId } }
        runBlocking { ids.forEach { quotes.addBookmark(it) } }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so the activity is created, and the fragment's views
        // inflated, with the app's attributes.
        controller.get().setTheme(R.style.Theme_Zen)
        val activity = controller.setup().get()
        val fragment = BookmarkFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)!!
        assertEquals(ids.toSet(), fragment.adapter.data.map { it.quoteId }.toSet())

        // The bookmark icon removes the row; the snackbar's UNDO puts it back.
        val removed = fragment.adapter.data[0].quoteId
        list.getChildAt(0).findViewById<android.view.View>(R.id.item_fav_imageview)!!.performClick()
        // The row leaves the adapter at once, before any idle, leaving only the other id.
        assertEquals(listOf(ids.first { it != removed }), fragment.adapter.data.map { it.quoteId })
        tapUndoOnceStored(activity, 1)
        settle()
        assertEquals(removed, fragment.adapter.data[0].quoteId)
        // Undo must restore both the row and the stored bookmark.
        assertEquals(ids.toSet(), runBlocking { quotes.bookmarked() }.map { it.quoteId }.toSet())

        // After a shuffle (rows in another order), a tap opens the viewer on the bookmark list at
        // the tapped quote.
        fragment.adapter.data.reverse()
        // After the in-place reverse, the adapter's order no longer matches the view model's data
        // source.
        fragment.adapter.notifyItemRangeChanged(0, 2)
        settle()
        list.getChildAt(0).performClick()
        settle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("rocks.tommylee.apps.zen.ui.viewer.ViewerActivity", intent.component!!.className)
        val transport = intent.getParcelableExtra<QuoteTransport>("BUNDLE_QUOTE_TRANSPORTER")!!
        // The transport's size is used as an index into the view model's items, which must hold
        // the quote in the tapped row.
        assertEquals(2, transport.typeId)
        assertEquals(fragment.adapter.data[0], fragment.viewModel.dataSource.items[transport.size])
    }
}
