/*
 * Loads search results by page number through PageFetchJob and the shared SearchParams, with keys
 * starting at 1.
 */
package app.search.paged

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.coroutineScope
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/**
 * Paging source for search results
 *
 * @property pagedQuoteRepository Params to use for load
 */
class SearchPagingSource(
    private val pagedQuoteRepository: SearchParams
) : PagingSource<Int, QuoteUiModel>() {
    /**
     * Refresh always restarts from page 1, whatever the current state.
     */
    override fun getRefreshKey(state: PagingState<Int, QuoteUiModel>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QuoteUiModel> {
        return try {
            // The initial load has no key, so it starts at page 1.
            val page = params.key ?: 1
            val size = params.loadSize
            val data = coroutineScope { PageFetchJob(pagedQuoteRepository, page, size)(this) }
            // For example, page 1 has no previous key, and a page with data gives nextKey 2; an
            // empty page ends paging.
            LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (data.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception, including PageFetchJob's require check on size and page, becomes an
            // Error result.
            LoadResult.Error(e)
        }
    }
}
