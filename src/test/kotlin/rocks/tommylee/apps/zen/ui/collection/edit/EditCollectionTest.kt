/*
 * Covers the collection editor. It creates a collection from the explore tab's grid and checks
 * save validation and the three-author limit. It checks that returning to the screen hands authors
 * over only once. It opens default and user collections by config. open() starts
 * EditCollectionActivity with a CollectionConfig under "CONFIG" or from a captured intent; pick(),
 * save() and picked() act on the author grid, the name field and the adapter's selections. Results
 * are read back through CollectionsRepository from Koin, which tearDown stops after each test.
 */
package rocks.tommylee.apps.zen.ui.collection.edit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.author.AuthorAdapter
import app.callbacks.CollectionOperation
import app.collection.CollectionConfig
import app.collections2.CollectionsRepository
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.repository.database.Cluster
import rocks.tommylee.apps.zen.idleMainLooper

@RunWith(AppStartRunner::class)
class EditCollectionTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = idleMainLooper(10)

    /**
     * A getter, so each use resolves from the container of the running test.
     */
    private val repository get() = GlobalContext.get().get<CollectionsRepository>()

    private fun open(config: CollectionConfig): EditCollectionActivity {
        // The component is set by package and class name, and the config travels in the "CONFIG"
        // extra.
        val intent = Intent().setClassName("rocks.tommylee.apps.zen", EditCollectionActivity::class.java.name)
            .putExtra("CONFIG", config)
        return open(intent)
    }

    private fun open(intent: Intent): EditCollectionActivity {
        val activity = Robolectric.buildActivity(EditCollectionActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun EditCollectionActivity.pick(vararg positions: Int) {
        val grid = findViewById<RecyclerView>(R.id.recycler_view_authors)!!
        // The grid is measured and laid out by hand at 1080 by 4000 px, because
        // findViewHolderForAdapterPosition returns null for rows never laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        // Each tap toggles the author at that adapter position; the idle lets the selection
        // settle.
        positions.forEach { grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        idle()
    }

    private fun EditCollectionActivity.save(name: String) {
        findViewById<EditText>(R.id.field_category_name)!!.setText(name)
        findViewById<View>(R.id.button_action)!!.performClick()
        idle()
    }

    /**
     * Ids of the selected authors in adapter order, the order they are joined in when saved.
     */
    private fun EditCollectionActivity.picked() = authorsAdapter.data.filter { it.selected }.map { it.authorId }

    @Test
    fun createFromTheCollectionTabSavesThePickedAuthorsAndAsksForRefresh() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The explore tab's second tab shows the collection grid; its last cell is the one that
        // opens the editor in create mode.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.navigation_explore
        idle()
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        idle()
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view_collections)!!
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()

        // The editor is built from the intent that the grid cell started.
        val activity = open(shadowOf(main).nextStartedActivity)
        assertEquals("Create", activity.findViewById<MaterialToolbar>(R.id.toolbar)!!.title)
        activity.pick(0, 2)
        val ids = activity.picked()
        activity.findViewById<EditText>(R.id.field_category_description)!!.setText("Quiet minds")
        activity.save("Calm")

        assertTrue(activity.isFinishing)
        // Saving must finish with RESULT_OK and TO_REFRESH true in the result.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("TO_REFRESH", false))
        val saved = runBlocking { repository.getUserCreated() }.single()
        // Title, description and the picked ids joined by commas, so ids 3 and 7 would be stored
        // as "3,7".
        assertEquals(listOf("Calm", "Quiet minds", ids.joinToString(",")), listOf(saved.title, saved.description, saved.authorIds))
    }

    @Test
    fun saveChecksAuthorsThenNameThenItsLength() {
        val activity = open(CollectionConfig(CollectionOperation.CREATE))
        activity.save("Calm")
        assertEquals("No authors selected", ShadowToast.getTextOfLatestToast())
        activity.pick(0)
        activity.save("")
        assertEquals("Please insert a name", ShadowToast.getTextOfLatestToast())
        activity.save("ab")
        assertEquals("Please enter a name longer than 2", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(runBlocking { repository.getUserCreated() }.isEmpty())
    }

    @Test
    fun atMostThreeAuthorsArePickedAndAPickCanBeUndone() {
        val activity = open(CollectionConfig(CollectionOperation.CREATE))
        // Picking 0 to 3 selects only 0, 1 and 2. Tapping 1 then clears it and tapping 3 selects
        // it, leaving 0, 2 and 3: three again.
        activity.pick(0, 1, 2, 3)
        assertEquals(3, activity.picked().size)
        activity.pick(1, 3)
        assertEquals(3, activity.picked().size)
        assertFalse(activity.authorsAdapter.data[1].selected)
        assertTrue(activity.authorsAdapter.data[3].selected)
    }

    @Test
    fun returningToTheScreenHandsEachAuthorListToTheGridOnce() {
        val intent = Intent().setClassName("rocks.tommylee.apps.zen", EditCollectionActivity::class.java.name)
            .putExtra("CONFIG", CollectionConfig(CollectionOperation.CREATE))
        val controller = Robolectric.buildActivity(EditCollectionActivity::class.java, intent).setup()
        idle()
        // Pause, stop, restart and resume stand for leaving and returning; the observer is
        // registered afterwards, so it counts only the next delivery.
        controller.pause().stop().restart().resume()
        idle()
        val activity = controller.get()
        var lists = 0
        activity.authorsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { lists++ }
        })
        // Reassigning the current value emits it once; exactly one onChanged means the list
        // reaches the grid once, not once more for each return.
        activity.viewModel.authorsStream.value = activity.viewModel.authorsStream.value
        assertEquals(1, lists)
    }

    @Test
    fun aDefaultCollectionOpensReadOnly() {
        // populate() stores the default collections, so "Buddhism" can be found by title.
        runBlocking { repository.populate() }
        val buddhism = runBlocking { repository.getClusters() }!!.first { it.title == "Buddhism" }
        val activity = open(CollectionConfig(CollectionOperation.EDIT, buddhism))
        assertEquals("Default Category", activity.findViewById<MaterialToolbar>(R.id.toolbar)!!.title)
        assertEquals("Buddhism", activity.findViewById<EditText>(R.id.field_category_name)!!.text.toString())
        // A default collection opens titled "Default Category", with its name shown and both the
        // action button and the name field disabled.
        assertFalse(activity.findViewById<View>(R.id.button_action)!!.isEnabled)
        assertFalse(activity.findViewById<View>(R.id.text_layout_category_name)!!.isEnabled)
        // The shipped database holds some of the collection's authors; those show picked
        val ids = buddhism.authorIds!!.split(",").map { it.toInt() }
        // The adapter's ids that belong to the collection, in adapter order, must be exactly the
        // selected ones.
        assertEquals(activity.authorsAdapter.data.map { it.authorId }.filter { it in ids }, activity.picked())
    }

    @Test
    fun aUserCollectionIsEditedAndDeletedFromTheMenu() {
        // A user-created collection with a single author id, 1.
        runBlocking { repository.add(Cluster(title = "Calm", authorIds = "1", isUserCreated = true)) }
        val calm = runBlocking { repository.getUserCreated() }.single()
        val activity = open(CollectionConfig(CollectionOperation.EDIT, calm))
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)!!
        assertEquals("Edit", toolbar.title)
        assertTrue(toolbar.menu.findItem(R.id.delete_menu).isVisible)
        assertTrue(activity.findViewById<View>(R.id.button_action)!!.isEnabled)

        // Delete from the menu must finish with TO_REFRESH true and leave no user collection
        // stored.
        shadowOf(activity).clickMenuItem(R.id.delete_menu)
        idle()
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("TO_REFRESH", false))
        assertTrue(runBlocking { repository.getUserCreated() }.isEmpty())
    }
}
