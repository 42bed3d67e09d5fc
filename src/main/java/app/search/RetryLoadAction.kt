/*
 * Retries failed page loads of the search activity's paging adapter when invoked.
 */
package app.search

import rocks.tommylee.apps.zen.ui.search.SearchActivity

class RetryLoadAction(private val activity: SearchActivity) : () -> Unit {
    override fun invoke() {
        activity.pagingAdapter.retry()
    }
}
