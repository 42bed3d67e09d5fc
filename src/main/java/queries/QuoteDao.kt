/*
 * Declares the quote queries as suspend functions, so callers run them inside a coroutine. Of the
 * three searches, searchQuotesRanked and searchBookmarkedQuotes return LaunchWithMatchInfo rows,
 * while searchQuotes returns quotes with their authors.
 */
package queries

import app.repository.model.LaunchWithMatchInfo
import app.repository.model.QuotesWithAuthor
import java.util.ArrayList

/**
 * The quotes table, as QuoteDaoImpl implements it.
 */
interface QuoteDao {
    suspend fun setBookmark(id: Int)
    suspend fun clearViewed()
    suspend fun getQuotesByAuthorId(authorId: Int): List<QuotesWithAuthor>
    suspend fun getBookmarkedQuotes(): List<QuotesWithAuthor>
    suspend fun searchQuotesRanked(searchQuery: String): List<LaunchWithMatchInfo>
    suspend fun markViewed(id: Int)
    suspend fun searchBookmarkedQuotes(searchQuery: String): List<LaunchWithMatchInfo>
    suspend fun updateQuotes(quotes: ArrayList<Int>)
    suspend fun searchQuotes(searchQuery: String): List<QuotesWithAuthor>
    suspend fun clearBookmarks()
    suspend fun resetCategories()
    suspend fun getQuotesByAuthorIds(authorIds: List<String>): List<QuotesWithAuthor>
    suspend fun getUnviewedQuotes(): List<QuotesWithAuthor>
    /**
     * The result is nullable, so callers must handle a quote that is not found.
     */
    suspend fun getQuoteById(id: Int): QuotesWithAuthor?
    suspend fun clearBookmark(id: Int)
}
