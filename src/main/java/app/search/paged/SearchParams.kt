package app.search.paged

import app.collections2.QuoteRepository
import app.collections2.StorageRepository

/**
 * Holds the search parameters and the repositories used for paged search
 */
class SearchParams(
    /**
     * Repository to fetch quotes from
     */
    val quoteRepository: QuoteRepository,
    /**
     * Repository to store the search result
     */
    val storageRepository: StorageRepository
) {
    /**
     * Search query
     */
    var query: String = ""
    /**
     * Search type
     */
    var searchType: Int = 1
}
