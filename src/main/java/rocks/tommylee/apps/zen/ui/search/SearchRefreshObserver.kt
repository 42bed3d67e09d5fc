package rocks.tommylee.apps.zen.ui.search

import androidx.lifecycle.Observer

/** A started quote search reloads the paged list (moved out of pause.ObserverDispatcher, kind 2). */
class SearchRefreshObserver(private val activity: SearchActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Only true does anything.
        if (value) {
            activity.pagingAdapter.refresh()
        }
    }
}
