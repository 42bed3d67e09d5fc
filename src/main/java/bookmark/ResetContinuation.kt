/*
 * Reloads the view model's bookmarks on the caller's own dispatcher.
 */
package bookmark

suspend fun reset(viewModel: BookmarkViewModel) {
    viewModel.reloadBookmarks()
}
