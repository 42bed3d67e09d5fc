/*
 * Replaces the random card with a freshly chosen quote, pushes the previously selected quote's id
 * to updateQuote, and posts the new card to bookmarkLive.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment

internal class LaunchFirstViewModelAction(private val fragment: DashboardFragment) :
  () -> Unit {

  override fun invoke() {
    with(fragment.viewModel) {
      viewModelScope.launch {
        val addRandom = getRandomCard(true)
        val selected = selectedQuote
        // selectedQuote is replaced only when one was already set, but bookmarkLive is updated in
        // either case.
        if (selected != null) {
          quoteRepository.database.quoteDao().updateQuote(
              selected.model.quoteId,
          )
          selectedQuote = addRandom
        }

        bookmarkLive.value = addRandom
      }
    }
  }
}
