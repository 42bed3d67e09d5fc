/*
 * Lists quotes filtered by a tag passed in the intent. onCreate binds the layout into a
 * TagBinding, throwing if a required view is absent, then installs the toolbar with an up button.
 * It turns the extra into a query string, stores it on the view model and launches searchOn in the
 * view model's scope. Two observers on the view model's LiveData drive the list and the title.
 * showNoResults switches between the list and an empty-state layout.
 */
package rocks.tommylee.apps.zen.ui.tag

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import databinding.TagBinding
import di.componentScope
import factory.createViewModelFactory
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity
import app.ui.tag.QuoteTagAdapter
import app.ui.tag.searchOn
import app.ui.tag.TagViewModel
import app.transport.db.TagItemClickListener
import app.quote.share.BaseQuoteViewModel
import views.ViewLookup

/** Show Quotes filtered by tag. */
class TagActivity : BaseActivity() {

    companion object {
        @JvmField
        val UNSET: Int = 0

    }

    lateinit var binding: TagBinding

    /**
     * Built with UNSET when the activity is constructed, before any view exists; it is configured
     * and attached to the list in onCreate.
     */
    val adapter: QuoteTagAdapter = QuoteTagAdapter(UNSET)

    /**
     * Kept in this activity's ViewModelStore, so the same TagViewModel survives recreation. The
     * factory receives this activity and the component scope.
     */
    val viewModel: TagViewModel by ViewModelLazy(
        TagViewModel::class,
        { viewModelStore },
        { createViewModelFactory(this, TagViewModel::class, componentScope()) }
    )

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_tag, null, false)
        // Binds the layout's views; the id of the first missing one is reported.
        var missingId = R.id.appbar_layout
        if ((ViewLookup.findChildViewById(view, R.id.appbar_layout) as AppBarLayout?) != null) {
            missingId = R.id.backdrop
            if ((ViewLookup.findChildViewById(view, R.id.backdrop) as ImageView?) != null) {
                missingId = R.id.collapsing_toolbar
                val collapsingToolbar =
                    ViewLookup.findChildViewById(view, R.id.collapsing_toolbar) as CollapsingToolbarLayout?
                if (collapsingToolbar != null) {
                    val root = view as CoordinatorLayout
                    missingId = R.id.layout_no_results
                    val layoutNoResults =
                        ViewLookup.findChildViewById(view, R.id.layout_no_results) as ConstraintLayout?
                    if (layoutNoResults != null) {
                        missingId = R.id.recycler_view_quotes
                        val recyclerViewQuotes =
                            ViewLookup.findChildViewById(view, R.id.recycler_view_quotes) as RecyclerView?
                        if (recyclerViewQuotes != null) {
                            missingId = R.id.text_no_related_tags
                            // Only checked for presence; it is not passed to TagBinding.
                            if ((ViewLookup.findChildViewById(view, R.id.text_no_related_tags) as TextView?) != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewLookup.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                                if (toolbar != null) {
                                    binding = TagBinding(root, collapsingToolbar, layoutNoResults, recyclerViewQuotes, toolbar)
                                    setContentView(root)
                                    // The toolbar is looked up again by the bound view's id and
                                    // made the support action bar.
                                    setSupportActionBar(findViewById<Toolbar>(binding.toolbar.id))
                                    supportActionBar?.setDisplayHomeAsUpEnabled(true)

                                    // getString with a default returns "" when extras exist
                                    // without a "tag" key, so tagItem is null only when there are
                                    // no extras. For example, tag "love" gives "#love" and sets
                                    // selectedTag; no extras give "#All"; extras without the key
                                    // give "#" and set selectedTag to "".
                                    val tagItem: String? = intent.extras?.getString("tag", "")
                                    val lookFor: String = tagItem?.let {
                                        viewModel.selectedTag = tagItem
                                        "#$tagItem"
                                    } ?: run {
                                        "#All"
                                    }

                                    // The query is set before the search is launched. The title
                                    // observer registered below still receives this current value
                                    // once it becomes active.
                                    viewModel.query.value = lookFor
                                    // viewModelScope is tied to the view model, so the search
                                    // outlives a configuration change but is cancelled when the
                                    // view model is cleared.
                                    viewModel.viewModelScope.launch {
                                        viewModel.searchOn()
                                    }
                                    // The layout manager and animation settings are applied before
                                    // the adapter is attached to the list.
                                    binding.recyclerViewQuotes.layoutManager = LinearLayoutManager(this)
                                    adapter.animationEnabled = true
                                    adapter.setAnimationFirstOnly(true)
                                    adapter.setAnimationType(3)
                                    binding.recyclerViewQuotes.adapter = adapter
                                    viewModel.quotesLiveData.observe(this, TagQuotesObserver(
                                        this
                                    ))
                                    viewModel.query.observe(this, TagTitleObserver(
                                        this
                                    ))
                                    adapter.onItemClickListener = TagItemClickListener(
                                        4, this
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun showNoResults(isEmpty: Boolean) {
        // true shows the empty-state layout and hides the list with GONE, so the list takes no
        // layout space; false does the reverse.
        when (isEmpty) {
            true -> {
                binding.layoutNoResults.visibility = View.VISIBLE
                binding.recyclerViewQuotes.visibility = View.GONE
            }
            false -> {
                binding.layoutNoResults.visibility = View.GONE
                binding.recyclerViewQuotes.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the TagViewModel as the base quote view model, which compiles only because
     * TagViewModel is a subtype of BaseQuoteViewModel.
     */
    override fun getAdConfig(): BaseQuoteViewModel {
        return this.viewModel
    }
}
