package app.ui.viewer

/**
 * Copies the current quote's bookmark flag; does nothing while no quote is set.
 */
internal suspend fun ViewerSingleViewModel.validateBookmarkStatus() {
    currentQuote.value?.run {
        bookmarkStatus.value = bookmark
    }
}
