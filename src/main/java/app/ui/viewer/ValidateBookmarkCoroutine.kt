package app.ui.viewer

/**
 * Copies the current quote's bookmark flag (posted, as it runs off the main thread); does nothing
 * while no quote is set.
 */
internal suspend fun ViewerSingleViewModel.validateBookmarkStatus() {
    currentQuote.value?.run {
        bookmarkStatus.postValue(bookmark)
    }
}
