/*
 * A strong cache that holds nothing itself: get always returns null, and set passes each bitmap
 * with its allocation size to the weak cache.
 */
package app.coil.memory

import android.graphics.Bitmap
import bitmaps.allocationSize

internal class BitmapMemoryCache(
    private val weakCache: WeakCache
) : StrongMemoryCache {

    override fun get(key: MemoryCacheKey): MemoryCache.Value? = null

    override fun set(key: MemoryCacheKey, bitmap: Bitmap, isSampled: Boolean) {
        weakCache.set(key, bitmap, isSampled, bitmap.allocationSize())
    }

    override fun trimMemory(level: Int) = Unit
}
