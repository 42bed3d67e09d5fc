/*
 * Pairs an integer id with a bookmark flag, and can be parcelled and adapted to JSON.
 */
package rocks.tommylee.apps.zen.repository.backup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import le.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class BackupBookmarkModel(val id: Int, val isBookmark: Boolean) : Parcelable
