/*
 * Toggles the bookmark of the random card in bookmarkLive, calling the repository to delete the
 * bookmark or to set it. If no card is loaded yet, nothing happens.
 */
package app.dashboard

internal class UpdateBookmarkCoroutine(private val viewModel2: DashboardViewModel) {

    suspend fun run() {
        val bookmarkCardUpdate = viewModel2.bookmarkLive.value
        if (bookmarkCardUpdate != null) {
            val quotes = bookmarkCardUpdate.model
            val quoteId = quotes.quoteId
            val isBookmarked = quotes.bookmark
            if (isBookmarked) {
                viewModel2.quoteRepository.deleteBookmark(quoteId)
                // The model is changed in place and the same object is posted again, so observers
                // redraw the card.
                bookmarkCardUpdate.model.bookmark = false
                viewModel2.bookmarkLive.value = bookmarkCardUpdate
            } else {
                viewModel2.quoteRepository.setCategory(quoteId)
                bookmarkCardUpdate.model.bookmark = true
                viewModel2.bookmarkLive.value = bookmarkCardUpdate
            }
        }
    }
}
