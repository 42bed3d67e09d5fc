/*
 * Starts the view model's sticky-pin click continuation in viewModelScope, so the work is
 * cancelled when the view model is cleared.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment

internal class LaunchFourthViewModelAction(private val fragment: DashboardFragment) :
  () -> Unit {
  override fun invoke() {
    with(fragment.viewModel) {
      viewModelScope.launch { stickyPinClickedUiContinuation() }
    }
  }
}
