package app.search.paged

import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/**
 * Fetch a page of search results
 *
 * @property repository Search parameters and repositories
 * @property pageNumber Page to be fetched
 * @property pageSize Number of items per page
 */
class PageFetchJob(
    private val repository: SearchParams,
    private val pageNumber: Int,
    private val pageSize: Int
) {
    /**
     * Fetch page query
     *
     * @param scope Coroutine scope
     * @return [List] of [QuoteUiModel]
     */
    suspend operator fun invoke(scope: CoroutineScope): List<QuoteUiModel> {
        // Every page reloads and re-saves the full result set, and the page is then cut from it in
        // memory.
        val quoteAsync = scope.async {
            QuoteLoadJob(repository).invoke()
        }
        val data = quoteAsync.await()
        po.a_2.a.a("paged - page = $pageNumber | page size = $pageSize | list size = ${data?.size}")
        require(pageSize > 0 && pageNumber > 0) { "invalid page size: $pageSize" }
        return if (data == null) {
            emptyList()
        } else {
            // Pages are 1-based: page 3 with size 20 gives offset 40, so items 40 to 59.
            val offset = (pageNumber - 1) * pageSize
            if (data.size <= offset) {
                emptyList()
            } else {
                // The end is clamped to the list size, so the last page may be shorter than
                // pageSize.
                data.subList(offset, min(offset + pageSize, data.size))
            }
        }
    }
}
