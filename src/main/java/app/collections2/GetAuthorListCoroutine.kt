/*
 * Loads the quotes for the given authors on the repository's dispatcher and shuffles them with a
 * seed taken from the repository's creation time, so the same repository always gives the same
 * order, then converts them to UI models.
 */
package app.collections2

import java.util.Random
import kotlinx.coroutines.withContext
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

class GetAuthorListCoroutine(
    private val quoteRepository: QuoteRepository,
    private val authors: List<String>
) {

    suspend operator fun invoke(): List<QuoteUiModel> = withContext(quoteRepository.dispatcher) {

        val itemList = quoteRepository.quoteDao.getQuotesByAuthorIds(authors)
            ?.shuffled(Random(quoteRepository.createdAtMillis))

        with(quoteRepository) { itemList.convert() }
    }

}
