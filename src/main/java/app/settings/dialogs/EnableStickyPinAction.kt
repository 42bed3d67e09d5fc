/*
 * Handles confirming sticky pinning. When a quote is pinned, that quote is loaded and
 * StickyPinNoticeService is started with it. Otherwise an info toast explains that nothing is
 * pinned yet, and the switch is unchecked.
 */
package app.settings.dialogs

import androidx.preference.SwitchPreferenceCompat
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment
import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class EnableStickyPinAction(
    private val fragment: SettingsMainFragment,
    private val dialog: id.a_2
) : () -> Unit {
    override fun invoke() {
            with(fragment) {
                // A value of -1 is treated as no pinned quote; for example, id 42 leads to
                // single(42) and a service started with that quote.
                if (viewModel.sharedPreferenceRepository.getPinnedQuoteId() != -1) {
                    val settingsViewModel = viewModel
                    settingsViewModel.viewModelScope.launch {
                        // The id is read again here rather than captured from the check above.
                        val pinnedQuote = settingsViewModel.quoteRepository.single(settingsViewModel.sharedPreferenceRepository.getPinnedQuoteId())
                        StickyPinNoticeService.startService(settingsViewModel.application.applicationContext, pinnedQuote)
                    }

                } else {
                    dialog.showInfoToast(
                        title = R.string.toast_pinned_info_title,
                        content = R.string.toast_pinned_no_pin_yet
                    )
                    // With no pin, the switch preference is set back to false so it matches the
                    // service not being started (through the switch, which shows and stores it).
                    findPreference<SwitchPreferenceCompat>("pref_pinning_sticky_quote")?.isChecked = false
                }
            }
    }
}
