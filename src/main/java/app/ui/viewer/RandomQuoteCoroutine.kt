/*
 * Replaces the view model's quotesList with five random quotes.
 */
package app.ui.viewer

internal suspend fun randomQuote(viewModel: ViewerSingleViewModel) {
    viewModel.quotesList.value =
        viewModel.quoteRepository.randomByCount(5)
}
