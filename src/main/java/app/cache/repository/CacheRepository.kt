/*
 * Wraps one shared CacheDatabase and writes Cache rows stamped with local wall-clock time. Both
 * add and insert go through baseAdd. baseAdd first runs cleanUp, which deletes rows older than ten
 * whole days, and then inserts the new row. deleteAll removes every row that getAll(true) returns,
 * one id at a time. The database is kept in CacheDatabase.INSTANCE, so every repository made after
 * the first reuses it.
 */
package app.cache.repository

import android.content.Context
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import app.invalidation.d0
import rocks.tommylee.apps.maruneko.database.Cache
import rocks.tommylee.apps.maruneko.database.CacheDatabase

class CacheRepository(context: Context) {

    val database: CacheDatabase

    init {
        // Lazily create the shared database instance with double-checked locking
        database = CacheDatabase.INSTANCE ?: synchronized(CacheDatabase) {
            CacheDatabase.INSTANCE ?: run {
                // The builder gets the application context because the stored instance outlives
                // this repository and any caller's context.
                val builder = d0.a(context.applicationContext, CacheDatabase::class.java, "cache_db")
                builder.i = false
                builder.j = true
                builder.b().also { CacheDatabase.INSTANCE = it }
            }
        }
    }

    suspend fun add(key: String, data: String?, tag: String?) {
        // Stored as local wall-clock time; cleanUp reads it in the same zone.
        val timestamp = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
        baseAdd(Cache(key = key, value = data ?: "", tag = tag ?: "", timestamp = timestamp))
    }

    suspend fun insert(key: String, data: String?, tag: String?) = add(key, data, tag)

    suspend fun baseAdd(cache: Cache) {
        // Cleanup runs before the insert, so the new row is never measured against the age limit.
        cleanUp()
        database.cacheDao().insert(cache)
    }

    suspend fun cleanUp() {
        val cacheList = database.cacheDao().getAll(true) ?: return
        for (cache in cacheList) {
            // The stored local time is turned back into epoch milliseconds with the same system
            // zone that add used.
            val timestamp = cache.timestamp?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli().toString()
            val now = Instant.now().toEpochMilli().toString()
            val ts = Instant.ofEpochMilli(timestamp.toLong())
            val ns = Instant.ofEpochMilli(now.toLong())
            // DAYS.between counts only whole 24-hour spans. A row 10 days 23 hours old gives 10
            // and is kept, while one 11 days old gives 11 and is deleted.
            val days = ChronoUnit.DAYS.between(ts, ns)
            if (days > 10) {
                database.cacheDao().deleteById(cache.id)
            }
        }
    }

    suspend fun deleteAll() {
        val cacheList = database.cacheDao().getAll(true) ?: return
        for (cache in cacheList) {
            database.cacheDao().deleteById(cache.id)
        }
    }
}
