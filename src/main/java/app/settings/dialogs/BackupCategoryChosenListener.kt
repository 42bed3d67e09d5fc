/*
 * Handles the backup category choice: the chosen item labels are saved as backup targets, then the
 * fragment's backup launcher is started with the view model's backup folder.
 */
package app.settings.dialogs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment

class BackupCategoryChosenListener(private val fragment: SettingsMainFragment): (com.afollestad.materialdialogs.MaterialDialog, IntArray, List<CharSequence>) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog, ints: IntArray, items: List<CharSequence>) {
        val settingsViewModel = fragment.viewModel
        // The write runs on the IO dispatcher and is not awaited, so the launcher starts straight
        // away; the index array is not read.
        settingsViewModel.viewModelScope.launch(Dispatchers.IO) {
            settingsViewModel.backupRepository.backupTargets = items
        }
        val folder = fragment.viewModel.backupFolder
        fragment.backupLauncher.launch(folder)
    }
}
