/*
 * Lets the user view and edit one collection. onCreate resolves every required view of the layout
 * into an EditCollectionBinding and installs the toolbar as the action bar. onStart loads the
 * collection named by the "CONFIG" intent extra, sets up the authors grid and listeners, and
 * observes four view model streams; onStop removes those observers, so each start registers them
 * once. The menu is kept once it has been prepared, so delete visibility can follow the loaded
 * collection. Deletion and menu updates run in the view model's coroutine scope.
 */
package rocks.tommylee.apps.zen.ui.collection.edit

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.author.AuthorAdapter
import collectionedit.CollectionViewModel
import collectionedit.EditorActionListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.collection.CollectionConfig
import databinding.EditCollectionBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity
import views.ViewFinder

class EditCollectionActivity : BaseActivity() {

    /**
     * Assigned only after every lookup succeeds; otherwise onCreate throws first, so onStart and
     * the setters below always find it initialized.
     */
    lateinit var binding: EditCollectionBinding

    val viewModel: CollectionViewModel by viewModel()

    /**
     * Created with the activity but configured again in each onStart; the same instance keeps
     * receiving items from authorsStream.
     */
    val authorsAdapter = AuthorAdapter()

    /**
     * Null until onPrepareOptionsMenu runs, so setDeleteMenuVisible does nothing if data arrives
     * before the menu exists.
     */
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent because this view becomes the content root passed to
        // setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_edit_collection, null, false)

        // Look up every view of the layout; the first one missing fails with its id
        var missingId = R.id.app_bar
        if (ViewFinder.findChildViewById<AppBarLayout>(view, R.id.app_bar) != null) {
            missingId = R.id.button_action
            val buttonAction = ViewFinder.findChildViewById<AppCompatButton>(view, R.id.button_action)
            if (buttonAction != null) {
                // Assumes the layout root is a CoordinatorLayout; any other root type throws
                // ClassCastException here instead of the NullPointerException below.
                val root = view as CoordinatorLayout
                missingId = R.id.field_category_description
                val fieldCategoryDescription =
                    ViewFinder.findChildViewById<TextInputEditText>(view, R.id.field_category_description)
                if (fieldCategoryDescription != null) {
                    missingId = R.id.field_category_name
                    val fieldCategoryName =
                        ViewFinder.findChildViewById<TextInputEditText>(view, R.id.field_category_name)
                    if (fieldCategoryName != null) {
                        missingId = R.id.label_authors
                        // The label is only checked for presence; the binding does not hold it.
                        if (ViewFinder.findChildViewById<TextView>(view, R.id.label_authors) != null) {
                            missingId = R.id.recycler_view_authors
                            val recyclerViewAuthors =
                                ViewFinder.findChildViewById<RecyclerView>(view, R.id.recycler_view_authors)
                            if (recyclerViewAuthors != null) {
                                missingId = R.id.text_layout_category_description
                                val textLayoutCategoryDescription =
                                    ViewFinder.findChildViewById<TextInputLayout>(view, R.id.text_layout_category_description)
                                if (textLayoutCategoryDescription != null) {
                                    missingId = R.id.text_layout_category_name
                                    val textLayoutCategoryName =
                                        ViewFinder.findChildViewById<TextInputLayout>(view, R.id.text_layout_category_name)
                                    if (textLayoutCategoryName != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                        if (toolbar != null) {
                                            binding = EditCollectionBinding(
                                                root,
                                                buttonAction,
                                                fieldCategoryDescription,
                                                fieldCategoryName,
                                                recyclerViewAuthors,
                                                textLayoutCategoryDescription,
                                                textLayoutCategoryName,
                                                toolbar
                                            )
                                            setContentView(root)

                                            // Set up the toolbar
                                            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
                                            supportActionBar?.run {
                                                title = ""
                                                setDisplayHomeAsUpEnabled(true)
                                                show()
                                                setDisplayShowTitleEnabled(false)
                                            }
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the recycler view is absent,
        // missingId is still R.id.recycler_view_authors, and getResourceName reports it as
        // "<package>:id/recycler_view_authors".
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.category_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            R.id.delete_menu -> {
                // Runs in the view model's scope rather than the activity's. Returning true marks
                // the click as handled, so the superclass never sees it.
                viewModel.viewModelScope.launch { viewModel.deleteCollection() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Kept so setDeleteMenuVisible can reach the delete item later. Each time the menu is
        // prepared, updateMenuState is launched again.
        this.menu = menu
        viewModel.viewModelScope.launch { viewModel.updateMenuState() }

        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onStart() {
        super.onStart()
        // Null when the intent has no extras or no "CONFIG" entry; loadCollection receives that
        // null unchanged. The load runs on every start, not only the first.
        val collectionConfig = intent.extras?.getParcelable<CollectionConfig>("CONFIG")
        viewModel.viewModelScope.launch { viewModel.loadCollection(collectionConfig) }

        // The authors grid has 4 columns per row.
        val spanSize = 4
        binding.recyclerViewAuthors.layoutManager = GridLayoutManager(this, spanSize)
        authorsAdapter.selectionEnabled = true
        // The adapter allows at most 3 authors to be selected.
        authorsAdapter.setSelectionLimit(3)
        binding.recyclerViewAuthors.adapter = authorsAdapter

        binding.fieldCategoryDescription.setOnEditorActionListener(EditorActionListener(this))

        binding.buttonAction.setOnClickListener(SaveCollectionClickListener(this))

        // Viewmodel data binding
        viewModel.dataStream.observe(this) { collection ->
            setToolbarTitle(collection.name)
            // Has no effect until the menu exists, because menu is still null then.
            setDeleteMenuVisible(collection.isEditable)
        }
        // Each emission passes the full author list together with the ids that should appear
        // selected.
        viewModel.authorsStream.observe(this) { result -> authorsAdapter.addItems(result.authors, result.selectedIds) }
        // A true emission closes the screen and asks the caller to refresh.
        viewModel.nextStream.observe(this, CollectionSavedObserver(this))
        // The form shows the loaded collection, read-only unless the user created it.
        viewModel.configStream.observe(this, CollectionFormObserver(this))
    }

    /**
     * Without these removals, every restart would add one more observer per stream, and each
     * emission would be handled several times.
     */
    override fun onStop() {
        super.onStop()
        // onStart observes the streams again on the next start.
        viewModel.dataStream.removeObservers(this)
        viewModel.authorsStream.removeObservers(this)
        viewModel.nextStream.removeObservers(this)
        viewModel.configStream.removeObservers(this)
    }

    /**
     * The view model itself supplies the ad configuration the base activity asks for.
     */
    override fun getAdConfig() = viewModel

    /**
     * Shows a short toast; the listener and observer classes that receive this activity can call
     * it.
     */
    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun setToolbarTitle(text: String) {
        binding.toolbar.title = text
    }

    fun setDeleteMenuVisible(visible: Boolean) {
        menu?.findItem(R.id.delete_menu)?.isVisible = visible
    }

}
