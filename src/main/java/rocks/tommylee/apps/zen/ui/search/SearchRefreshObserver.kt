package rocks.tommylee.apps.zen.ui.search

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A started quote search binds the paged list: the first one starts the list's one collector, each
 * later one reloads it (moved out of pause.ObserverDispatcher, kind 2).
 */
class SearchRefreshObserver(private val activity: SearchActivity) : Observer<Boolean> {

    private var collector: Job? = null

    override fun onChanged(value: Boolean) {
        // Only true does anything.
        if (value) {
            if (collector == null) {
                collector = activity.lifecycleScope.launch {
                    // collectLatest cancels work on a stale PagingData as soon as a newer one is emitted.
                    activity.getAdConfig().quotes.collectLatest { pagingData ->
                        // Bind the quote list
                        activity.pagingAdapter.submitData(pagingData)
                    }
                }
            } else {
                activity.pagingAdapter.refresh()
            }
        }
    }
}
