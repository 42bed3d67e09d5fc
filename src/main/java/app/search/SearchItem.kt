/*
 * A sealed type for search rows; the only kind of row is a quote.
 */
package app.search

import rocks.tommylee.apps.maruneko.model.QuoteUiModel

sealed class SearchItem {
    data class QuoteItem(val quoteUiModel: QuoteUiModel) : SearchItem() {
        override fun toString(): String = "SearchItem(quoteUiModel=$quoteUiModel)"
    }
}
