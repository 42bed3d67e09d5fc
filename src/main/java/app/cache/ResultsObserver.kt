/*
 * Observer that shows the size of each non-null list of display items and passes that list to the
 * item adapter.
 */
package app.cache

import displaylist.DisplayListAdapter
import rocks.tommylee.apps.maruneko.ui.cache.CacheActivity

/**
 * Adapter for 'observe' method call.
 */
class ResultsObserver(private val activity: CacheActivity) :
    (List<DisplayListAdapter>?) -> Unit {

    override fun invoke(results: List<DisplayListAdapter>?) {
        // A null emission leaves the shown count and list unchanged.
        if (results != null) {
            activity.binding.textResults.text = "Results: ${results.size}"
            activity.itemAdapter.setNewList(results)
        }
    }
}
