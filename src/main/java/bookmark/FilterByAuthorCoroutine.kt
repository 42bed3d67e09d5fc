/*
 * Resets paging, reorders all bookmarks in place with QuoteTitleComparator, then posts the first
 * page again as operation 1.
 */
package bookmark

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun BookmarkViewModel.filterByAuthor() {
    viewModelScope.launch {
        dataSource.page = 0
        dataSource.lastIndex = 0

        loadedCount = 0

        val safeCopy = dataSource.data.sortedWith(QuoteTitleComparator())
        dataSource.data.clear()
        dataSource.data.addAll(safeCopy)
        loadNextPage()
    }
}
