/*
 * Declares suspend operations for search: matching quotes and authors by a query string, fetching
 * quotes by a list of ids, and storing, reading, updating and clearing search history, recent
 * searches and saved results. Quote queries return QuotesWithAuthor rows, so each quote comes with
 * its author.
 */
package app.data.queries

import java.util.ArrayList

import app.repository.model.QuotesWithAuthor

interface SearchDao {

    suspend fun getSearchHistory(id: Int)

    suspend fun insertSearchHistory()

    suspend fun updateSearchHistory(id: Int)

    suspend fun insertSearchResult()

    suspend fun searchQuotes(query: String)
            : List<QuotesWithAuthor>

    suspend fun deleteSearchHistory(searchId: Int)

    suspend fun searchAuthors(query: String): List<Author>

    suspend fun insertSearchResults(query: ArrayList<SearchResult>)

    suspend fun searchByKeyword( query: String)
    suspend fun getSearchResults(): List<SearchResult>?

    suspend fun getRecentSearches()
            : List<SearchHistory>

    suspend fun getQuotesByIds(ids: List<String>): List<QuotesWithAuthor>

    suspend fun deleteSearch()

    suspend fun getSearchCount(seraddechId: Int): Int
    suspend fun clearSearchCache(searchId: Int)
}
