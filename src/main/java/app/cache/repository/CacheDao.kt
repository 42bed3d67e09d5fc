/*
 * Declares the suspend reads and writes over Cache rows, looked up by key, prefix, key list or
 * search text, that CacheRepository uses to insert and delete entries.
 */
package app.cache.repository

import rocks.tommylee.apps.maruneko.database.Cache

interface CacheDao {
    suspend fun getAll(all: Boolean): List<Cache>?

    suspend fun getByKey(key: String, expired: Boolean): List<Cache>?

    suspend fun getByPrefix(prefix: String): List<Cache>?

    suspend fun getKeys(): List<String>

    /**
     * Rows whose key, value or tag contains the query.
     */
    suspend fun search(query: String): List<Cache>?

    suspend fun insert(cache: Cache)

    /**
     * Deletes one row by its id; cleanUp and deleteAll go through this call.
     */
    suspend fun deleteById(id: Int)

    suspend fun deleteByKey(key: String)
}
