package app.transport

import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/** One page of the viewer: a pause page, or a quote. */
data class ViewerPage(
    val isPause: Boolean = false,
    val quotes: QuoteUiModel? = null,
) {
    val quote: QuoteUiModel?
        get() = quotes
}

/** A new list of pages and the transport it was loaded for. */
data class QuoteListUpdate(
    val quoteList: List<ViewerPage> = listOf(),
    val transport: QuoteTransport? = null,
)
