/*
 * Turns the paging adapter's combined load states into the search screen's visibility changes. It
 * works out whether the quote list is empty, picks the initial, empty-result or normal view, then
 * handles the loading bar and errors. The activity's adapter, binding and visibility helpers are
 * shared state, and each call rereads the adapter's item count. Load errors hide the author and
 * quote sections, show the empty-result view and post a long toast with the error message.
 */
package app.search

import android.view.View
import android.widget.Toast

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import rocks.tommylee.apps.zen.ui.search.SearchActivity

class LoadStateObserver(private val activity: SearchActivity) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {

        // True when no load is running or failed in any direction and no rows are held; this also
        // holds before a search has loaded anything.
        val isListEmpty = loadState.refresh is LoadState.NotLoading &&
                loadState.append is LoadState.NotLoading &&
                loadState.prepend is LoadState.NotLoading &&
                activity.pagingAdapter.itemCount < 1

        // True only when the list is empty and appending has reached the end, that is, a finished
        // search returned nothing.
        val isListEmptyToo = loadState.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                activity.pagingAdapter.itemCount < 1

        // Example: before any search, append is NotLoading with endOfPaginationReached false, so
        // only isListEmpty holds and the initial view shows. After an empty search, append reaches
        // the end, both flags hold, and the empty-result view or hidden quotes follow.
        when {
            isListEmpty && !isListEmptyToo -> {
                SearchActivity.setInitialVisibility(activity, true)
            }
            isListEmpty && isListEmptyToo -> {
                SearchActivity.setInitialVisibility(activity, false)

                if (!activity.authorVisible) {
                    SearchActivity.setEmptyResultVisibility(
                        activity,
                        true
                    )
                } else {
                    activity.setQuoteVisibility(false)
                }
            }
            else -> {
                // Handle the regular state
                SearchActivity.setInitialVisibility(activity, false)
                SearchActivity.setEmptyResultVisibility(activity, isListEmptyToo)
            }
        }
        var errorState: LoadState.Error? = null
        if (loadState.refresh is LoadState.NotLoading) {
            activity.binding.loadingBar.visibility = View.GONE
        }

        if (loadState.refresh is LoadState.Loading) {
            activity.binding.loadingBar.visibility = View.VISIBLE
        } else {
            // Errors are checked as append, then prepend, then refresh, and only the first one
            // found is reported.
            if (loadState.append is LoadState.Error) {
                errorState = loadState.append as LoadState.Error
            } else if (loadState.prepend is LoadState.Error) {
                errorState = loadState.prepend as LoadState.Error
            } else if (loadState.refresh is LoadState.Error) {
                errorState = loadState.refresh as LoadState.Error
            }

            errorState?.let {
                SearchActivity.setEmptyResultVisibility(activity, true)
                SearchActivity.setAuthorVisibility(activity, false)
                activity.setQuoteVisibility(false)

                Toast.makeText(activity, it.error.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
