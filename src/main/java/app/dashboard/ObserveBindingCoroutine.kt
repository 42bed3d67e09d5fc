package app.dashboard

import quotecard.QuoteCardUiModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.components.widget.QuoteCard
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment

internal fun DashboardFragment.observeBindingCoroutine(
  viewModelUiState: QuoteCardUiModel?
) {
  // A null state leaves the card unchanged.
  viewModelUiState?.let {
    // Update View Bindings
    binding!!.z.apply {
      // Throws ClassCastException unless z is a QuoteCard.
      this as QuoteCard
      // Runs on the main dispatcher, in a scope tied to the fragment view lifecycle.
      viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { quoteCardAddUiContinuation(it) }
    }
  }
}
