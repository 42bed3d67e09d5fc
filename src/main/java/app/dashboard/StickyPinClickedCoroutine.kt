/*
 * Decides what a tap on the sticky-pin control does, from the pinned quote id and the sticky flag
 * in the preferences repository. An id of zero or below only gets an information dialog; a set
 * flag is turned off and the notice service is stopped with no dialog; otherwise a dialog is shown
 * whose positive action starts the service with the pinned quote and whose negative action stops
 * it. Each path reloads the pinned card through preparePinData before posting to dialogLive. run
 * sets LiveData through value, so it must be called on the main thread.
 */
package app.dashboard

import model.DialogModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService

internal class StickyPinClickedCoroutine(private val viewModel: DashboardViewModel) {

    internal suspend fun run() {
        val app = viewModel.app
        val pinnedId = viewModel.sharedPreferenceRepository.getPinnedQuoteId()
        if (pinnedId <= 0) {
            val dialogModel = DialogModel(
                app.getString(R.string.dialog_sticky_pin_title_no_quote),
                app.getString(R.string.dialog_sticky_pin_message_no_quote)
            )
            viewModel.preparePinData()
            viewModel.dialogLive.value = dialogModel
            return
        }

        val isPinningSticky = viewModel.sharedPreferenceRepository.preferences
            .getBoolean("pref_pinning_sticky_quote", false)
        if (isPinningSticky) {
            viewModel.sharedPreferenceRepository.setPinningSticky(false)
            StickyPinNoticeService.stopService(app.applicationContext)
            viewModel.preparePinData()
            viewModel.preparePinData()
            // Posting null clears any dialog the fragment is still showing.
            viewModel.dialogLive.value = null
            return
        }

        val pinnedQuoteId = viewModel.sharedPreferenceRepository.getPinnedQuoteId()
        // The quote is loaded now because the positive action passes it to the service.
        val quote = viewModel.quoteRepository.single(pinnedQuoteId)
        val dialogModel = DialogModel(
            app.getString(R.string.dialog_sticky_pin_title),
            app.getString(R.string.dialog_sticky_pin_message_want_be_sticky),
            app.getString(R.string.dialog_sticky_pin_acknowledgement),
            positiveAction = {
                viewModel.sharedPreferenceRepository.setPinningSticky(true)
                StickyPinNoticeService.startService(app.applicationContext, quote)
                viewModel.preparePinData()
            },
            negativeAction = {
                viewModel.sharedPreferenceRepository.setPinningSticky(false)
                StickyPinNoticeService.stopService(app.applicationContext)
                viewModel.preparePinData()
            }
        )
        // The card is reloaded before the user answers, and each dialog action reloads it again
        // after changing the flag.
        viewModel.preparePinData()
        viewModel.dialogLive.value = dialogModel
    }
}
