/*
 * Holds a quote viewer's display state as one immutable value; EMPTY is the instance with every
 * field at its default.
 */
package viewer

import common.QuoteItem
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

data class ViewerQuoteState(
    val paper: List<QuoteItem> = emptyList(),
    val title: String = "",
    val current: QuoteUiModel? = null,
    val showInterstitial: Boolean = false,
) {
    companion object {
        val EMPTY = ViewerQuoteState()
    }
}
