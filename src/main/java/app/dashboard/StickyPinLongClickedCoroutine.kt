/*
 * Shows an information-only dialog saying whether the sticky pin is on, read from the same
 * preference key as the tap handler. It changes no state and does not reload the pinned card.
 */
package app.dashboard

import model.DialogModel
import rocks.tommylee.apps.zen.R

internal class StickyPinLongClickedCoroutine(private val viewModel: DashboardViewModel) {

    internal fun run() {
        val app = viewModel.app
        val isPinningSticky = viewModel.sharedPreferenceRepository.preferences
            .getBoolean("pref_pinning_sticky_quote", false)
        val dialog = if (isPinningSticky) {
            DialogModel(
                app.getString(R.string.dialog_sticky_pin_title),
                app.getString(R.string.dialog_sticky_pin_active)
            )
        } else {
            DialogModel(
                app.getString(R.string.dialog_sticky_pin_title),
                app.getString(R.string.dialog_sticky_pin_inactive)
            )
        }
        viewModel.dialogLive.value = dialog
    }
}
