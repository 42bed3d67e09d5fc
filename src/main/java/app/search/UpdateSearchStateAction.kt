/*
 * Builds a fresh SearchPagingSource after copying the view model's current query and mode onto its
 * paged quote repository, so each new source reads the latest search.
 */
package app.search

import app.search.paged.SearchPagingSource

class UpdateSearchStateAction(
    private val viewModel: SearchViewModel) : () -> SearchPagingSource {
    override fun invoke(): SearchPagingSource {
        viewModel.apply {
            pagedQuoteRepository.apply {
                query = viewModel.query
                searchType = viewModel.mode
            }
        }
        return SearchPagingSource(viewModel.pagedQuoteRepository)
    }
}
