package app.main

import app.collections2.QuoteRepository

/**
 * App start's category fix: every quote's category id is reset.
 */
suspend fun UglyCategoryIdFixCoroutine(quoteRepository: QuoteRepository) {
    quoteRepository.resetCategoryId()
}
