package app.collections2

import app.share.TimeUtils
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.maruneko.model.TodayModel

/**
 * Today's quote, kept in the storage table under "today" with the time it was chosen.
 */
class TodayRepository(
    private val storageRepository: StorageRepository,
    private val quoteRepository: QuoteRepository,
) {
    /**
     * Stores the quote as today's, stamped with the current time; it replaces the one before.
     */
    suspend fun save(quote: QuoteUiModel) {
        val today = quote.copy(todayModel = TodayModel(TimeUtils.currentTimeMillis()))
        storageRepository.save(KEY_TODAY, storageRepository.quoteListAdapter.toJson(listOf(today)))
    }

    /**
     * The last saved today's quote; null before any was saved.
     */
    suspend fun latest(): QuoteUiModel? = storageRepository.loadQuotes(KEY_TODAY).firstOrNull()

    /** Today's quote for the sticky notice; a random one before any was saved. */
    suspend fun currentQuote(): QuoteUiModel = latest() ?: quoteRepository.random()

    /**
     * Today's quote followed by related quotes, as the viewer opens it; empty before any was saved.
     */
    suspend fun await(): List<QuoteUiModel> =
        latest()?.let { quoteRepository.singleAndRelated(it.quoteId, 50) } ?: emptyList()

    companion object {
        const val KEY_TODAY = "today"
    }
}
