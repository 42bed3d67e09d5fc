/*
 * Holds the repositories the settings dialogs use, plus the backup folder and a LiveData that
 * carries backup and restore result text.
 */
package app.settings.dialogs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import backup.BackupRepository
import data.CollectionsRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import data.TodayRepository
import app.quote.share.BaseQuoteViewModel

class SettingsViewModel(
    @get:JvmName("getSettingsApplication") val application: Application,
    val backupRepository: BackupRepository,
    @Suppress("UNUSED_PARAMETER") todayRepository: TodayRepository,
    val sharedPreferenceRepository: PinnedQuotePreferences,
    val quoteRepository: QuoteRepository,
    val collectionsRepository: CollectionsRepository,
) : BaseQuoteViewModel(application, null) {
    /**
     * Read once, when the view model is built.
     */
    val backupFolder = backupRepository.folder

    /**
     * startBackupCoroutine and startRestoreCoroutine both post to it, so the last value posted is
     * the one observers end up with.
     */
    val backupResult = MutableLiveData<String>()
}
