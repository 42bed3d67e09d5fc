/*
 * Reloads the bookmarks, then loads the next page, both on the default dispatcher, one after the
 * other.
 */
package bookmark

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshBookmarks(viewModel: BookmarkViewModel) {
    withContext(Dispatchers.Default) { viewModel.reloadBookmarks() }
    withContext(Dispatchers.Default) { viewModel.loadNextPage() }
}
