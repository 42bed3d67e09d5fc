package app.ui.viewer

import app.logging.Logger

internal suspend fun toggleBookmark(viewModel: ViewerSingleViewModel) {
    Logger.log("toggle = bookmarking -- ${viewModel.currentQuote.value}")
    // With no current quote nothing is changed.
    viewModel.currentQuote.value?.let { quote ->
        val quoteId = quote.quoteId

        val selectedBookmark = quote.bookmark
        // The flag is flipped on the in-memory quote before the repository is updated.
        if (selectedBookmark) {
            quote.bookmark = false
            viewModel.quoteRepository.removeBookmark(quoteId)
        } else {
            quote.bookmark = true
            viewModel.quoteRepository.addBookmark(quoteId)
        }

        // Posting the same object back (this runs off the main thread) notifies observers of the
        // new bookmark flag.
        viewModel.currentQuote.postValue(quote)
    }
}
