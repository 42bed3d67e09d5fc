/*
 * Builds the cache viewer in onCreate: it sets the layout, wraps the key field and results text in
 * a CacheBinding, points the recycler at a FastAdapter over an ItemAdapter, and attaches listener
 * objects that are each given this activity. Both delete buttons open a MaterialDialog, and only
 * its OK button runs the delete handler. The view model's keys and items reach the screen through
 * LiveData observers. binding is assigned before any observer is registered, because KeysObserver
 * reads it and throws if it is unset.
 */
package rocks.tommylee.apps.maruneko.ui.cache

import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheItemClickListener
import app.cache.CacheViewModel
import app.cache.DeleteAllClickHandler
import app.cache.DeleteClickHandler
import app.cache.ResultsObserver
import app.cache.SearchEditorActionListener
import app.cachebinding.CacheBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import displaylist.DisplayListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R

/**
 * The cache viewer (debug): pick a key to list its entries with their count, search all entries,
 * reload, delete a key or all entries, insert a test entry.
 */
class CacheActivity : AppCompatActivity() {

    /**
     * Koin creates the view model lazily on first access; the Java listeners reach it through
     * getViewModel().
     */
    val viewModel: CacheViewModel by viewModel()

    lateinit var binding: CacheBinding

    val itemAdapter = ItemAdapter<DisplayListAdapter>()

    /**
     * fastItemAdapter shows in the recycler whatever itemAdapter holds.
     */
    val fastItemAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cache)
        // Each !! throws a NullPointerException at once if the layout lacks that id.
        val root = findViewById<android.view.View>(R.id.cache_root)!!
        binding = CacheBinding(root, findViewById<AutoCompleteTextView>(R.id.key_input)!!, findViewById<TextView>(R.id.text_results)!!)

        findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(this@CacheActivity)
            adapter = fastItemAdapter
        }
        binding.keyInput.onItemClickListener = CacheItemClickListener(this)
        findViewById<EditText>(R.id.search_input)!!.setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<android.view.View>(R.id.button_reload)!!.setOnClickListener(ReloadClickListener(this))
        findViewById<android.view.View>(R.id.button_insert)!!.setOnClickListener(InsertTestEntryClickListener(this))
        findViewById<android.view.View>(R.id.button_delete)!!.setOnClickListener {
            MaterialDialog(this).show {
                title(R.string.cache_delete_key)
                // The message shows the key held at the moment the button is pressed.
                message(text = viewModel.currentKey)
                positiveButton(R.string.dialog_ok, click = DeleteClickHandler(this@CacheActivity))
                negativeButton(R.string.dialog_no)
            }
        }
        findViewById<android.view.View>(R.id.button_delete_all)!!.setOnClickListener {
            MaterialDialog(this).show {
                title(R.string.cache_delete_all)
                positiveButton(R.string.dialog_ok, click = DeleteAllClickHandler(this@CacheActivity))
                negativeButton(R.string.dialog_no)
            }
        }

        viewModel.cacheKeys.observe(this, KeysObserver(this))
        val results = ResultsObserver(this)
        // Calling results(it) invokes ResultsObserver's invoke operator on each emitted list.
        viewModel.cacheItems.observe(this) { results(it) }
    }

    companion object {
        /**
         * As a const, Java code reads it directly as CacheActivity.ID.
         */
        const val ID = 0
    }
}
