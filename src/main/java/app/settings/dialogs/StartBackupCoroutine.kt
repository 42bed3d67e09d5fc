/*
 * Backs up to the Uri, posting the result text to backupResult.
 */
package app.settings.dialogs

import android.net.Uri

suspend fun startBackupCoroutine(viewModel: SettingsViewModel, uri: Uri) {
    val backupResult = viewModel.backupRepository.backup(uri)
    viewModel.backupResult.postValue(backupResult)
}
