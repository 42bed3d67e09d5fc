/*
 * Shows or hides the author section of the search screen for a list of authors. A non-empty list
 * makes the section visible and hands the list to the activity's author adapter; an empty list
 * only hides the section.
 */
package app.search

import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.zen.ui.search.SearchActivity

class ObserveBindingsCoroutine(private val authors: List<AuthorUiModel>, private val activity: SearchActivity) {

    operator fun invoke() {
        if (authors.isNotEmpty()) {
            SearchActivity.setAuthorVisibility(activity, true)
            // Update adapter
            activity.searchAdapter.setList(authors)
        } else {
            SearchActivity.setAuthorVisibility(activity, false)
        }
    }
}
