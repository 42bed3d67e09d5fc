package rocks.tommylee.apps.zen.ui.settings

import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import app.dialog.MaterialDialogBuilder
import app.settings.dialogs.StickyPinDialog
import app.settings.dialogs.disableStickyPinCoroutine
import app.settings.dialogs.startPinServiceCoroutine
import kotlinx.coroutines.launch

/**
 * The sticky pin switch (moved out of TaskDispatcher): turning it on starts the pin service only
 * when a quote is pinned (-1 means none); otherwise StickyPinDialog is shown.
 */
class StickyPinSwitchListener(private val fragment: SettingsMainFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (newValue as Boolean) {
            if (fragment.viewModel.sharedPreferenceRepository.pinnedQuoteId != -1) {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { startPinServiceCoroutine(viewModel) }
            } else {
                val dialogBuilder = MaterialDialogBuilder()
                val context = fragment.requireContext()
                dialogBuilder.show(context, StickyPinDialog(fragment))
            }
        } else {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { disableStickyPinCoroutine(viewModel) }
        }
        return true
    }
}
