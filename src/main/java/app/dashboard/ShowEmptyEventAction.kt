/*
 * Launches the activity result launcher with a transport that sets only the empty action.
 */
package app.dashboard

import app.model.QuoteTransport
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment

internal class ShowEmptyEventAction(private val fragment: DashboardFragment) :
  () -> Unit {
  override fun invoke() {
    val quoteTransport = QuoteTransport(QuoteTransport.ACTION_EMPTY)
    fragment.activityResultLauncher.launch(quoteTransport)
  }
}
