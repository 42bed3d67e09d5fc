/*
 * Launches the activity result launcher with a quote action holding the current bookmark card's
 * quote. The list holds null if no card has been posted yet.
 */
package app.dashboard

import app.model.QuoteTransport
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment

internal class ShowCardEventAction(private val fragment: DashboardFragment) :
  () -> Unit {
  override fun invoke() {
    val quote = fragment.viewModel.bookmarkLive.value?.model
    val quoteTransport = QuoteTransport(QuoteTransport.ACTION_QUOTE, quotes = listOf(quote))
    fragment.activityResultLauncher.launch(quoteTransport)
  }
}
