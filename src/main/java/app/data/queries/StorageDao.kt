/*
 * Declares suspend operations to find a Storage by name, insert one, and rename it.
 */
package app.data.queries

import rocks.tommylee.apps.zen.repository.database.Storage

interface StorageDao {
    suspend fun getStorageByName(name: String): Storage?
    suspend fun insertStorage(s: Storage)
    suspend fun updateStorageName(name: String, newName: String)
}
