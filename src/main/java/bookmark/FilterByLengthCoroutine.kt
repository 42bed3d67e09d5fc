/*
 * Resets paging to the start, reorders the bookmark list with lj_2 into the same list object, then
 * posts the first page again.
 */
package bookmark

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.lj_2
import kotlinx.coroutines.launch

fun BookmarkViewModel.filterByLength() {
    viewModelScope.launch {
        dataSource.page = 0
        dataSource.lastIndex = 0
        loadedCount = 0

        val safeCopy = dataSource.data.sortedWith(lj_2())

        dataSource.data.clear()
        dataSource.data.addAll(safeCopy)
        loadNextPage()
    }
}
