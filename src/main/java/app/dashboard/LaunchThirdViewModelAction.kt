/*
 * Handles a request to remove the pinned quote. If a pin is stored, it posts a confirmation dialog
 * to dialogLive; otherwise it posts an empty-action toast.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.model.DialogModel
import app.model.QuoteTransport
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService
import rocks.tommylee.apps.zen.ui.dashboard.DashboardFragment

internal class LaunchThirdViewModelAction(private val fragment: DashboardFragment) :
  () -> Unit {
    override fun invoke() {
      with(fragment.viewModel) {
        viewModelScope.launch {
          // A pin id above zero means a quote is pinned; zero or a negative id takes the toast
          // branch.
          if (sharedPreferenceRepository.getPinnedQuoteId() > 0) {
            val app = this@with.app
            val title = app.getString(R.string.dialog_sticky_pin_title)
            val message = app.getString(R.string.dialog_sticky_pin_message_remove_pin)
            val positiveText = app.getString(R.string.dialog_sticky_pin_button_remove)
            val negativeText = app.getString(R.string.dialog_sticky_pin_button_cancel)
            // On confirm, the pin id is set to -1 and sticky pinning is turned off. The sticky
            // notice service is then stopped and pin data reloaded, so a later tap takes the toast
            // branch.
            val positiveAction = {
              sharedPreferenceRepository.setPinnedQuoteId(
                  -1,
              )
              sharedPreferenceRepository.setPinningSticky(false)
              StickyPinNoticeService.stopService(
                  app.applicationContext,
              )
              preparePinData()
            }

            // The negative action is an empty but non-null lambda, so the dialog still shows a
            // cancel button that only dismisses it.
            val dialog = DialogModel(
                title,
                message,
                positiveText,
                negativeText,
                positiveAction,
                { },
            )
            dialogLive.value = dialog
          } else {
            val toast = QuoteTransport(QuoteTransport.ACTION_EMPTY)
            toastLive.value = toast
          }
        }
      }
    }
  }
