/*
 * Restores from the Uri, posting the result text to backupResult.
 */
package app.settings.dialogs

import android.net.Uri

suspend fun startRestoreCoroutine(viewModel: SettingsViewModel, uri: Uri) {
    val restoreResult = viewModel.backupRepository.restore(uri)
    viewModel.backupResult.postValue(restoreResult)
}
