package app.collections2

import java.util.Random
import kotlinx.coroutines.withContext

class GetAuthorListCoroutine(
    private val quoteRepository: QuoteRepository,
    private val authors: List<String>
) {

    suspend operator fun invoke(): List<Quote> = withContext(quoteRepository.dispatcher) {

        // The seed is createdAtMillis, so the same list shuffles into the same order on every
        // call.
        val itemList = quoteRepository.quoteDao.getQuotesByIds(authors)
            ?.shuffled(Random(quoteRepository.createdAtMillis))

        quoteRepository.convert(itemList)
    }

}
