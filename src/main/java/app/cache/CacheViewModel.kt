package app.cache

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewModelScope
import app.cache.repository.CacheRepository
import app.share.CacheItemMapper
import displaylist.DisplayListAdapter
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * Cache view-model to control view state and data view.
 *
 * @property cacheRepository
 */
class CacheViewModel(
    app: Application,
    private val cacheRepository: CacheRepository
) : AndroidViewModel(app) {
    val cacheItems = c0_2<List<DisplayListAdapter>>()
    @JvmField val cacheKeys = c0_2<List<String>>()
    /**
     * "CACHE_DISPLAY_ALL" stands for all keys; delete passes currentKey to deleteByKey unchanged.
     */
    @JvmField var currentKey: String = "CACHE_DISPLAY_ALL"

    init { refresh() }

    /**
     * Refresh keys and cache results.
     */
    fun refresh() {
        viewModelScope.launch {
            // Observers see an empty key list before the reloaded one arrives.
            cacheKeys.k(emptyList())
            // The all-keys entry always heads the list, ahead of the keys from the database.
            val keys: ArrayList<String> = arrayListOf("CACHE_DISPLAY_ALL")
            keys.addAll(cacheRepository.database.cacheDao().getKeys())
            cacheKeys.k(keys)
        }
        // Starts its own coroutine and does not wait for the key reload above.
        getCache("CACHE_DISPLAY_ALL", true)
    }

    /**
     * Based on specified Cache [key] load and display results.
     *
     * @param key
     * @param includeBody
     */
    fun getCache(key: String, includeBody: Boolean) {
        viewModelScope.launch {
            // A blank key changes neither currentKey nor the displayed items.
            if (!key.isBlank()) {
                // Set before the query, so a delete issued meanwhile already targets the new key.
                currentKey = key
                val result = if (key == "CACHE_DISPLAY_ALL") {
                    cacheRepository.database.cacheDao().getAll(includeBody)
                } else {
                    cacheRepository.database.cacheDao().getByKey(key, includeBody)
                }
                val cacheitems: List<DisplayListAdapter> = CacheItemMapper.toDisplayItems(result)
                cacheItems.k(cacheitems)
            }
        }
    }

    /**
     * Delete the entries of the current key, then refresh.
     */
    fun delete() {
        viewModelScope.launch {
            cacheRepository.database.cacheDao().deleteByKey(currentKey)
            // refresh resets currentKey to "CACHE_DISPLAY_ALL" through getCache.
            refresh()
        }
    }

    /**
     * Delete every cache entry, then refresh.
     */
    fun deleteAll() {
        viewModelScope.launch {
            cacheRepository.deleteAll()
            refresh()
        }
    }

    /**
     * Insert a test entry under a random cache key, then refresh.
     */
    fun trigger() {
        viewModelScope.launch {
            val keys: ArrayList<String> = arrayListOf(
                "CACHE_KEY_BASIC",
                "CACHE_KEY_NOTIFICATION",
                "CACHE_KEY_SEARCH_RESULT",
                "CACHE_DEBUG",
                "CACHE_KEY_SCHEDULER"
            )
            // Picks one of the five keys at random, each equally likely.
            val key = keys.random(Random)
            val cacheResponse = "A test data with a random ID " + Random.nextInt()
            cacheRepository.insert(key, cacheResponse, "")
            refresh()
        }
    }

    /**
     * Search all cache entries for [query] and display the results.
     */
    fun search(query: String) {
        viewModelScope.launch {
            // Search results span all keys, so a delete that follows passes "CACHE_DISPLAY_ALL".
            currentKey = "CACHE_DISPLAY_ALL"
            val result = cacheRepository.database.cacheDao().search(query)
            val cacheitems: List<DisplayListAdapter> = CacheItemMapper.toDisplayItems(result)
            cacheItems.k(cacheitems)
        }
    }
}
