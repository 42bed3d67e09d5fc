/*
 * Declares a version-1 Room database of Cache rows, with LocalDateTimeConverter handling their
 * timestamps.
 */
package rocks.tommylee.apps.maruneko.database

import androidx.room.Database
import androidx.room.TypeConverters
import app.cache.repository.CacheDao
import app.invalidation.ShortNamedDatabase

@Database(entities = [(Cache::class)], version = 1)
@TypeConverters(LocalDateTimeConverter::class)
abstract class CacheDatabase : ShortNamedDatabase() {
    abstract fun cacheDao(): CacheDao

    companion object {
        /**
         * Volatile makes a write to this field visible across threads.
         */
        @Volatile
        var INSTANCE: CacheDatabase? = null
    }
}
