/*
 * Posts the next bookmark page, computed on Dispatchers.Default rather than the main thread.
 */
package bookmark

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun BookmarkViewModel.loadMore() {
    viewModelScope.launch {
        withContext(Dispatchers.Default) {
            loadNextPage()
        }
    }
}
