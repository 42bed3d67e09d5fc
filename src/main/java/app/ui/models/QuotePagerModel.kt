/*
 * Bundles the arranged quotes with a quote configuration; both have defaults.
 */
package app.ui.models

data class QuotePagerModel(
    val data: List<QuoteArrangement> = listOf(),
    val configuration: QuoteConfiguration = QuoteConfiguration()
)
