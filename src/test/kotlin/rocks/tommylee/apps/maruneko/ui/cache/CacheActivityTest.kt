/*
 * Drives the cache debug screen, opened from the debug list. It inserts test entries, lists one
 * key picked in the dropdown, searches across keys, reloads and deletes. Each delete button raises
 * a dialog, which confirm accepts through its positive button before idling. The app writes its
 * own entries to the same cache, so counts use only entries whose payload holds the test text. The
 * results label is compared against the view model's current list.
 */
package rocks.tommylee.apps.maruneko.ui.cache

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.debug.DebugActivity
import rocks.tommylee.apps.zen.idleMainLooper

@RunWith(AppStartRunner::class)
class CacheActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = idleMainLooper(15)

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    @Test
    fun keysResultsSearchAndDeletes() {
        // Reached from the debug screen's Cache item.
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Child 1 of the debug list opens the cache screen, and the intent it started is used to
        // build CacheActivity.
        debug.findViewById<RecyclerView>(R.id.debug_rv)!!.getChildAt(1).performClick()
        val activity = Robolectric.buildActivity(CacheActivity::class.java, shadowOf(debug).nextStartedActivity).setup().get()
        idle()
        val results = activity.findViewById<TextView>(R.id.text_results)!!
        val keys = activity.findViewById<AutoCompleteTextView>(R.id.key_input)!!

        // The app logs to the cache on its own too: the test entries are told by their text.
        fun shown() = activity.viewModel.cacheItems.value!!
        fun tests() = shown().filter { it.item?.payload.toString().contains("A test data with a random ID") }
        fun assertCount() = assertEquals("Results: ${shown().size}", results.text)

        // Clearing first makes the insert count start from zero, whatever test entries were stored
        // before.
        activity.findViewById<View>(R.id.button_delete_all)!!.performClick()
        confirm()
        assertEquals(0, tests().size)

        activity.findViewById<View>(R.id.button_insert)!!.performClick()
        idle()
        activity.findViewById<View>(R.id.button_insert)!!.performClick()
        idle()
        assertEquals(2, tests().size)
        assertCount()
        assertEquals("CACHE_DISPLAY_ALL", keys.text.toString())
        val key = tests().first().item!!.key
        // others counts test entries under a different key; these must survive deleting key. With
        // two inserts it is 0 if both used the same key and 1 if not.
        val others = tests().count { it.item?.key != key }
        // first throws if the dropdown adapter does not list the key of the inserted entry.
        val position = (0 until keys.adapter.count).first { keys.adapter.getItem(it) == key }

        // A key picked in the dropdown lists its entries only.
        keys.onItemClickListener.onItemClick(null, null, position, position.toLong())
        idle()
        // Every shown entry carries the picked key, including any of the app's own entries.
        assertEquals(setOf(key), shown().map { it.item?.key }.toSet())
        assertCount()

        // Search covers every key; reload keeps the search's "all keys".
        val search = activity.findViewById<EditText>(R.id.search_input)!!
        search.setText("random ID")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // Equal lists show that the search matched only the test entries, in the same order.
        assertEquals(shown(), tests())
        assertEquals(2, shown().size)
        search.setText("nothing like it")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals("Results: 0", results.text)
        // Reload lists all keys again, without the values.
        activity.findViewById<View>(R.id.button_reload)!!.performClick()
        idle()
        assertCount()
        // No test text in the rows, while the key is still listed, shows that reload lists keys
        // without their payloads.
        assertEquals(0, tests().size)
        assertEquals(true, shown().any { it.item?.key == key })

        // Deleting the picked key leaves the other keys' entries.
        keys.onItemClickListener.onItemClick(null, null, position, position.toLong())
        idle()
        activity.findViewById<View>(R.id.button_delete)!!.performClick()
        confirm()
        // Only other keys' test entries remain.
        assertEquals(others, tests().size)
        assertEquals(0, shown().count { it.item?.key == key })
    }
}
