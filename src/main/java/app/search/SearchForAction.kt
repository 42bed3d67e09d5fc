package app.search

import cj.d0
import kotlinx.coroutines.async

class SearchForAction(
    private val searchText: String?,
    private val viewModel: SearchViewModel
) {
    suspend fun invoke(scope: d0) {
        val search = searchText.orEmpty().trim()
        // authors are looked up in the plain search (mode 1) only, not by tag or in the bookmarks
        if (viewModel.mode == 1 && search.length >= 2) {
            val deferred = scope.async { viewModel.authorRepository.searchAuthors(search) }
            viewModel.authors.i(deferred.await())
        }
        // Quotes need three characters, authors two: "ab" updates authors only, and null text does
        // neither.
        if (search.length >= 3) {
            viewModel.query = search
            viewModel.searchActive.i(true)
        }
    }
}
