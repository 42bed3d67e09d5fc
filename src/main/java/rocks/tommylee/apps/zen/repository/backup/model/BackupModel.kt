/*
 * Holds one backup: source app name, creation time text, version name and code, and bookmark and
 * cluster lists that stay null unless set.
 */
package rocks.tommylee.apps.zen.repository.backup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import le.JsonClass
import rocks.tommylee.apps.zen.repository.backup.BackupBookmarkModel
import rocks.tommylee.apps.zen.repository.database.Cluster

@JsonClass(generateAdapter = true)
@Parcelize
data class BackupModel(
    val app: String,
    val createdOn: String,
    val onVersionName: String,
    val onVersionCode: Int,
    var bookmark: MutableList<BackupBookmarkModel>? = null,
    var cluster: MutableList<Cluster>? = null
): Parcelable
