package app.search.paged

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import le.y_2
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/**
 * Load quotes matching the search query
 *
 * @property params Search query parameters
 */
class QuoteLoadJob(
    private val params: SearchParams
) {
    /**
     * Load query
     *
     * @return [List] of [QuoteUiModel]
     */
    suspend operator fun invoke(): List<QuoteUiModel>? {
        val searchQuery = params.query
        // An empty query returns no results without calling either repository, and the saved
        // "search" entry is left as it was.
        if (searchQuery.isEmpty()) return emptyList()
        // Any searchType other than 2 and 3 runs a text search; 2 searches by tag, 3 the bookmarks.
        val response = if (params.searchType == 3) {
            params.quoteRepository.searchBookmarkWithInfo(searchQuery)
        } else if (params.searchType != 2) {
            params.quoteRepository.searchQuotes(
                query = searchQuery
            )
        } else {
            params.quoteRepository.searchByTag(
                query = searchQuery
            )
        }
        // Persist search result
        val moshi = Moshi.Builder().build()
        val listType = y_2.d(QuoteUiModel::class.java)
        val adapter: JsonAdapter<List<QuoteUiModel>> = moshi.adapter(listType)
        val json = adapter.toJson(response)
        // This overwrites the "search" entry on every load, including each page fetch.
        params.storageRepository.save("search", json)
        return response
    }
}
