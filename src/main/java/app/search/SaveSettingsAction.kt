/*
 * Sends a QuoteTransport sized from count to the view model's saveResult.
 */
package app.search

import app.quote.QuoteTransport

class SaveSettingsAction(
    private val count: Int?,
    private val viewModel: SearchViewModel
) {
    fun run() {
        // A null count gives a size of 1.
        viewModel.saveResult.i(QuoteTransport(8, size = count ?: 1))
    }
}
