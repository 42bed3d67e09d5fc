package rocks.tommylee.apps.zen.ui.search

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.AuthorSearchAdapter
import app.search.LoadStateObserver
import app.search.QuoteSearchAdapter
import app.search.RetryLoadAction
import app.search.SaveSettingsAction
import app.search.SearchQueryListener
import app.search.SearchViewModel
import app.search.paged.SearchLoadStateAdapter
import app.share2.ViewerContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.base.BaseActivity
import rocks.tommylee.apps.zen.databinding.ActivitySearchBinding

/**
 * Searches authors (from two characters) and quotes (from three, paged and ranked), or the
 * bookmarked quotes alone; a tapped author or quote opens the viewer.
 */
class SearchActivity : BaseActivity() {

    private val viewModel: SearchViewModel by viewModel()

    lateinit var binding: ActivitySearchBinding

    /** The quote results; a tap saves the result's position for the viewer. */
    val pagingAdapter = QuoteSearchAdapter { position -> SaveSettingsAction(position, viewModel).run() }

    /** The authors found. */
    val searchAdapter = AuthorSearchAdapter()

    /** Whether the author row shows. */
    var authorVisible = false

    val resultLauncher = registerForActivityResult(ViewerContract()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Search within bookmarks (the bookmarks' filter sheet) searches the bookmarked quotes only.
        if (intent.getStringExtra("BUNDLE_SEARCH_TYPE") == "bookmark") viewModel.mode = 3
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerViewAuthors.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        searchAdapter.setOnItemClickListener(AuthorClickListener(this))
        binding.recyclerViewAuthors.adapter = searchAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter =
            pagingAdapter.withLoadStateFooter(SearchLoadStateAdapter(RetryLoadAction(this)))
        pagingAdapter.addLoadStateListener(LoadStateObserver(this))

        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.buttonRetry.setOnClickListener { RetryLoadAction(this)() }
        binding.buttonClose.setOnClickListener(CloseClickListener(this))

        viewModel.authors.observe(this, AuthorsObserver(this))
        viewModel.searchActive.observe(this, SearchRefreshObserver(this))
        viewModel.saveResult.observe(this, SaveResultObserver(this))
    }

    fun setQuoteVisibility(visible: Boolean) {
        binding.recyclerView.isVisible = visible
    }

    override fun getAdConfig(): SearchViewModel = viewModel

    companion object {
        /** The hint shown before any result. */
        @JvmStatic
        fun setInitialVisibility(activity: SearchActivity, visible: Boolean) {
            activity.binding.textInitial.isVisible = visible
        }

        /** The no-results (or error) layout with its retry, in place of the quote list. */
        @JvmStatic
        fun setEmptyResultVisibility(activity: SearchActivity, visible: Boolean) {
            activity.binding.layoutEmpty.isVisible = visible
            activity.setQuoteVisibility(!visible)
        }

        @JvmStatic
        fun setAuthorVisibility(activity: SearchActivity, visible: Boolean) {
            activity.authorVisible = visible
            activity.binding.recyclerViewAuthors.isVisible = visible
            // Authors found are something to show: no empty state under them.
            if (visible) activity.binding.layoutEmpty.isVisible = false
        }
    }
}
