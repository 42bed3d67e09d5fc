/*
 * Starts the view model's bookmark update continuation in viewModelScope, so the work is cancelled
 * when the view model is cleared.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment

internal class LaunchSecondViewModelAction(private val fragment: DashboardFragment) :
  () -> Unit {

  override fun invoke() {
    with(fragment.viewModel) {
      viewModelScope.launch { updateBookmarkUiContinuation() }
    }
  }
}
