/*
 * Checks that tapping an author cell toggles selection only for an enabled author, driving a real
 * RecyclerView in a Robolectric activity.
 */
package app.author

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.author.adapter.AuthorEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorPickTest {

    @Test
    fun tapTogglesAPickableAuthorAndLeavesADisabledOneUnpicked() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The assertions read these same objects after setList, so they see the flags the adapter
        // changed.
        val authors = mutableListOf(
            AuthorEntity("Seneca", 1, 1, selected = false, isEnabled = true, type = 2),
            AuthorEntity("Zeno", 2, 2, selected = false, isEnabled = false, type = 2)
        )
        val adapter = AuthorAdapter()
        val grid = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 4)
            this.adapter = adapter
        }
        activity.setContentView(grid)
        adapter.setList(authors)
        // An exact 1080 by 1920 measure and layout creates views for both items, child 0 for
        // Seneca and child 1 for Zeno.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)

        grid.getChildAt(0).performClick()
        grid.getChildAt(1).performClick()
        // Runs any click work queued on the main looper before checking.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, false), authors.map { it.selected })
        // A second tap on Seneca clears the selection again.
        grid.getChildAt(0).performClick()
        assertEquals(false, authors[0].selected)
    }
}
