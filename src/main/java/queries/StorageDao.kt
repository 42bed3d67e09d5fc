package queries

import rocks.tommylee.apps.zen.repository.database.Storage

/**
 * The storage table, as StorageDaoImpl implements it.
 */
interface StorageDao {
    suspend fun getStorageByName(name: String): Storage?
    suspend fun insertStorage(storage: Storage)
    suspend fun updateStorageName(name: String, value: String)
}
