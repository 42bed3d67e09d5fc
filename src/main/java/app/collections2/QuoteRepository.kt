/*
 * Reads quotes and authors through the database's quote DAO, turns each row into a QuoteUiModel,
 * and manages bookmarks, categories and a viewed rotation. Every shuffle uses a Random seeded with
 * this instance's creation time. freshAndShuffled supplies the pool for the random and related
 * queries: it reads unviewed quotes, resets the viewed state when few remain, then keeps only
 * authors the user picked, if any. The two ranked searches escape the query, sort rows by
 * descending match score and then convert them.
 */
package app.collections2

import java.util.Random
import app.repository.model.LaunchWithMatchInfo
import app.repository.model.QuotesWithAuthor
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.repository.backup.BackupBookmarkModel
import rocks.tommylee.apps.zen.repository.database.ZenDB
import search.matchScore
import domain.transform.QuoteTransformer
import util.hasItems
import kotlinx.coroutines.Dispatchers

class QuoteRepository(
    val database: ZenDB,
    private val collectionsRepository: CollectionsRepository,
) {
    val quoteDao = database.quoteDao()
    val dispatcher = Dispatchers.IO
    /**
     * Because each shuffle builds a new Random from this one seed, the same input list gets the
     * same order on every call during this instance's lifetime.
     */
    val createdAtMillis = System.currentTimeMillis()

    // Doubles embedded quotes and wraps the query as a quoted match expression.
    private fun String.toMatchQuery(): String {
        val quotePattern = "\""
        val replacePattern = "\"\""

        val escapedQuery = quotePattern.toRegex(RegexOption.LITERAL).replace(this, replacePattern)
        // For the input ab"c the quote is doubled to ab""c, giving *"ab""c"*.
        return String.format("*\"%s\"*", escapedQuery)
    }

    suspend fun delete(quoteId: Int) {
        database.quoteDao().clearBookmark(quoteId)
    }

    suspend fun bookmarked(): List<QuoteUiModel> {
        val quotes = quoteDao.getBookmarkedQuotes().convert()
        return quotes.shuffled(Random(createdAtMillis))
    }

    suspend fun List<QuotesWithAuthor>?.convert(): List<QuoteUiModel> {
        // A null DAO result becomes an empty list, so callers never get null.
        if (this == null) return emptyList()
        return this.map {
            QuoteTransformer.toUiModel(it.quote, it.author)
        }
    }

    suspend fun fetchByAuthor(authorId: Int): List<QuoteUiModel> {
        // The shuffle runs on raw rows before conversion, and a null result passes through to
        // convert, which returns an empty list.
        val quotes = quoteDao.getQuotesByAuthorId(authorId)?.shuffled(Random(createdAtMillis))
        return quotes.convert()
    }

    suspend fun singleAndRelated(
        quoteId: Int,
        quoteCount: Int
    ): List<QuoteUiModel> {
        val quoteWithAuthor = quoteDao.getQuoteById(quoteId)
        val quote = QuoteTransformer.toUiModel(quoteWithAuthor?.quote, quoteWithAuthor?.author)
        val related = freshAndShuffled().take(quoteCount)
        // The requested quote always comes first, followed by at most quoteCount quotes from the
        // pool; take returns the whole pool when it is smaller.
        return mutableListOf(quote).apply {
            addAll(related)
        }
    }

    suspend fun freshAndShuffled(): List<QuoteUiModel> {
        suspend fun fromDb(): List<QuotesWithAuthor>? {
            val stored = quoteDao.getUnviewedQuotes() ?: emptyList()

            // With 15 or fewer stored quotes, refill them before reading again.
            return if (stored.isEmpty() || stored.size <= 15) {
                quoteDao.clearViewed()
                // If this second read returns null, freshAndShuffled ends up with an empty list.
                quoteDao.getUnviewedQuotes()?.shuffled(Random(createdAtMillis))
            } else {
                stored.shuffled(Random(createdAtMillis))
            }
        }

        val quotes = fromDb()
        val collections = collectionsRepository.getUserChosenCluster()
        return (if (collections.hasItems()) {
            // Author ids are compared as strings, so author 7 matches the entry "7"; filtering
            // after the shuffle keeps the shuffled order.
            quotes?.filter { collections.contains(it.author.id.toString()) }
        } else {
            quotes
        }).convert()
    }

    suspend fun randomByCount(quoteCount: Int): List<QuoteUiModel> {
        return freshAndShuffled().take(quoteCount)
    }

    suspend fun random(): QuoteUiModel {
        // random() throws NoSuchElementException when the pool is empty after filtering.
        return freshAndShuffled().random()
    }

    suspend fun setCategory(quoteId: Int) {
        database.quoteDao().setBookmark(quoteId)
    }

    suspend fun resetCategoryId() {
        quoteDao.resetCategories()
    }

    suspend fun restoreBookmark(bookmark: List<BackupBookmarkModel>) {
        // An empty backup returns before clearBookmarks runs, so nothing already stored is
        // touched.
        if (bookmark.isEmpty()) return
        // Existing bookmarks are cleared before the backup ids are applied, so only the backup's
        // bookmarks remain.
        database.quoteDao().clearBookmarks()
        database.quoteDao().updateQuotes(ArrayList(bookmark.map { it.id }))
    }

    suspend fun search(
        query: String
    ) = quoteDao.searchQuotes(query).convert()

    suspend fun searchBookmarkWithInfo(
        query: String,
    ): List<QuoteUiModel> {
        // The query is lowercased before escaping, and the stable sort keeps the DAO order among
        // rows with equal scores.
        val sortedList = quoteDao.searchBookmarkedQuotes(query.lowercase().toMatchQuery())
            .sortedWith(ReverseKeyComparator())
            .map {
                it.launch
            }

        return sortedList.convert()
    }

    suspend fun searchWithInfo(
        query: String,
    ): List<QuoteUiModel> {
        // Same pipeline as searchBookmarkWithInfo, but over all quotes rather than only bookmarked
        // ones.
        val launchWithMatchInfoList = quoteDao.searchQuotesRanked(query.lowercase().toMatchQuery())
            .sortedWith(ReverseKeyComparatorAlt())
            .map {
                it.launch
            }

        return launchWithMatchInfoList.convert()
    }

    suspend fun single(quoteId: Int): QuoteUiModel {
        val quoteWithAuthor = quoteDao.getQuoteById(quoteId)
        return QuoteTransformer.toUiModel(quoteWithAuthor?.quote, quoteWithAuthor?.author)
    }


    suspend fun addBookmark(quoteId: Int) = setCategory(quoteId)

    suspend fun restore(quoteId: Int) = setCategory(quoteId)

    suspend fun removeBookmark(quoteId: Int) = delete(quoteId)

    suspend fun deleteBookmark(quoteId: Int) = delete(quoteId)

    suspend fun searchQuotes(query: String) = searchWithInfo(query)

    suspend fun searchByTag(query: String) = search(query)

    suspend fun getAuthorList(authors: List<String>) = GetAuthorListCoroutine(this, authors)()

    class ReverseKeyComparator :
        Comparator<LaunchWithMatchInfo> {
        override fun compare(
            o1: LaunchWithMatchInfo,
            o2: LaunchWithMatchInfo
        ): Int {
            // The arguments are swapped, so higher scores sort first: scores 3 and 5 order as 5,
            // then 3.
            return compareValues(o2.matchInfo.matchScore(), o1.matchInfo.matchScore())
        }
    }

    class ReverseKeyComparatorAlt :
        Comparator<LaunchWithMatchInfo> {
        override fun compare(
            o1: LaunchWithMatchInfo,
            o2: LaunchWithMatchInfo
        ): Int {
            return compareValues(o2.matchInfo.matchScore(), o1.matchInfo.matchScore())
        }
    }

}
