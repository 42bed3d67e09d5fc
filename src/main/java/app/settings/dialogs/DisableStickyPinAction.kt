/*
 * Turns sticky pinning off: the switch preference is unchecked at once, then a coroutine stores
 * the disabled setting and stops StickyPinNoticeService.
 */
package app.settings.dialogs

import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment
import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService
import androidx.preference.SwitchPreferenceCompat
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class DisableStickyPinAction(private val fragment: SettingsMainFragment) : () -> Unit {
    override fun invoke() {
            val settingsViewModel = fragment.viewModel
            // The switch shows off again (the dialog came from turning it on).
            fragment.findPreference<SwitchPreferenceCompat>("pref_pinning_sticky_quote")?.isChecked = false
            // Both steps run in viewModelScope in this order: first the stored flag, then the
            // service stop.
            settingsViewModel.viewModelScope.launch {
                settingsViewModel.sharedPreferenceRepository.setPinningSticky(false)
                StickyPinNoticeService.stopService(settingsViewModel.application.applicationContext)
            }
    }
}
