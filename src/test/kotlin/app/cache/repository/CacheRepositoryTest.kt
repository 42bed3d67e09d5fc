/*
 * Checks the cache repository against a Robolectric-backed Room database built through Koin:
 * entries older than ten days disappear, and the DAO finds the rest by key prefix and by text.
 */
package app.cache.repository

import android.app.Application
import di.modules.ContextHelperDefinition
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rocks.tommylee.apps.maruneko.database.Cache
import rocks.tommylee.apps.maruneko.database.CacheDatabase

/**
 * The log cache as the app's Koin definition builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheRepositoryTest {

    @After
    fun stop() {
        // The database is a static singleton; closing and clearing it makes the next test open a
        // new one rather than reuse a closed instance.
        CacheDatabase.INSTANCE?.close()
        CacheDatabase.INSTANCE = null
        stopKoin()
    }

    @Test
    fun addPurgesEntriesOlderThanTenDaysAndEntriesAreFoundByKeyPrefixAndText() = runBlocking {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module { single(definition = ContextHelperDefinition()) })
        }
        val cache: CacheRepository = get(CacheRepository::class.java)
        val dao = cache.database.cacheDao()
        // Written with baseAdd and explicit timestamps, 12 and 9 days back, to sit either side of
        // the ten-day cut-off.
        cache.baseAdd(Cache(key = "CACHE_KEY_SCHEDULER", value = "old", timestamp = LocalDateTime.now().minusDays(12)))
        cache.baseAdd(Cache(key = "CACHE_KEY_SCHEDULER", value = "recent", timestamp = LocalDateTime.now().minusDays(9)))
        cache.add("CACHE_KEY_NOTIFICATION", "morning sent", "period")
        cache.add("CACHE_DEBUG", "debug line", null)

        // Only the 12-day entry is gone; getAll(true) lists the rest newest first, with the two
        // just added before the 9-day one.
        assertEquals(listOf("debug line", "morning sent", "recent"), dao.getAll(true)!!.map { it.value })
        // One entry per distinct key, in alphabetical order.
        assertEquals(listOf("CACHE_DEBUG", "CACHE_KEY_NOTIFICATION", "CACHE_KEY_SCHEDULER"), dao.getKeys())
        assertEquals(listOf("morning sent", "recent"), dao.getByPrefix("CACHE_KEY")!!.map { it.value })
        // Upper-case MORNING still finds the entry "morning sent", so the text search ignores
        // case.
        assertEquals(listOf("CACHE_KEY_NOTIFICATION"), dao.search("MORNING")!!.map { it.key })

        // Removes every entry under that key.
        dao.deleteByKey("CACHE_KEY_SCHEDULER")
        assertEquals(listOf("CACHE_DEBUG", "CACHE_KEY_NOTIFICATION"), dao.getKeys())
        cache.deleteAll()
        assertEquals(0, dao.getAll(true)!!.size)
    }
}
