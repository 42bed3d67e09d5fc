/*
 * Both operations run on the IO dispatcher and turn any exception into a failure message instead
 * of throwing, so callers only display the returned string. Backup picks its sections by matching
 * labels in backupTargets; restore writes back whatever sections the file holds and ignores
 * backupTargets.
 */
package backup

import android.content.Context
import android.net.Uri
import app.collections2.CollectionsRepository
import app.collections2.QuoteRepository
import app.share.TimeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rocks.tommylee.apps.zen.BuildConfig
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.repository.backup.BackupBookmarkModel
import rocks.tommylee.apps.zen.repository.backup.model.BackupModel

/**
 * Writes bookmarks and user-created collections as BackupModel JSON to a file the user picked,
 * and restores them from one. Each call returns the message shown to the user.
 */
class BackupRepository(
    private val context: Context,
    private val quoteRepository: QuoteRepository,
    private val collectionsRepository: CollectionsRepository,
) {
    /**
     * The name the file picker suggests for a new backup.
     */
    val folder: String = "zen_backup_${LocalDate.now()}.json"

    /**
     * Backup reads positions 0 and 1 of this array, so it needs at least two entries, or backup
     * ends with a failure message.
     */
    private val options: Array<String> = context.resources.getStringArray(R.array.backup_options)

    /**
     * The chosen labels of R.array.backup_options (bookmarks first, collections second); all of
     * them until the user chooses.
     */
    var backupTargets: List<CharSequence> = options.toList()

    private val adapter: JsonAdapter<BackupModel> = Moshi.Builder().build().adapter(BackupModel::class.java)

    suspend fun backup(uri: Uri): String = withContext(Dispatchers.IO) {
        try {
            val model = BackupModel(
                app = context.packageName,
                createdOn = TimeUtils.currentDateTimeString(),
                onVersionName = BuildConfig.VERSION_NAME,
                onVersionCode = BuildConfig.VERSION_CODE,
            )
            // Sections are matched by exact label text; an empty backupTargets writes a file with
            // neither section.
            if (options[0] in backupTargets) {
                model.bookmark = quoteRepository.bookmarked().map { BackupBookmarkModel(it.quoteId, true) }.toMutableList()
            }
            if (options[1] in backupTargets) {
                model.cluster = collectionsRepository.getUserCreated().toMutableList()
            }
            // Mode "wt" truncates the file, so a shorter backup leaves no trailing bytes from an
            // earlier one; a null stream fails on !! and is reported.
            context.contentResolver.openOutputStream(uri, "wt")!!.bufferedWriter().use { it.write(adapter.toJson(model)) }
            "Backup saved: ${model.bookmark?.size ?: 0} bookmarks, ${model.cluster?.size ?: 0} collections"
        } catch (e: Exception) {
            "Backup failed: ${e.message}"
        }
    }

    suspend fun restore(uri: Uri): String = withContext(Dispatchers.IO) {
        try {
            val json = context.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
            // A JSON null fails on !!, and malformed JSON throws; both end as a failure message.
            val model = adapter.fromJson(json)!!
            // Only entries flagged as bookmarks are restored and counted; a file with no bookmark
            // section restores none.
            val bookmarks = model.bookmark?.filter { it.isBookmark }
            bookmarks?.let { quoteRepository.restoreBookmark(it) }
            model.cluster?.let { collectionsRepository.restore(it) }
            "Restored ${bookmarks?.size ?: 0} bookmarks, ${model.cluster?.size ?: 0} collections"
        } catch (e: Exception) {
            "Restore failed: ${e.message}"
        }
    }
}
