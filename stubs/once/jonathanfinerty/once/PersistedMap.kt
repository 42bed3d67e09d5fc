// Part of the Once stand-in (the library is not served here): tag -> times (ms) it was marked
// done, kept in memory and in SharedPreferences. Short name: b = the in-memory map.
package jonathanfinerty.once

import android.content.Context
import android.content.SharedPreferences

class PersistedMap(context: Context, name: String = "TagLastSeenMap") {
    val preferences: SharedPreferences =
        context.getSharedPreferences("PersistedMap$name", Context.MODE_PRIVATE)
    val cache: MutableMap<String, MutableList<Long>> = HashMap()

    val b: Map<String, List<Long>>
        get() = cache

    init {
        for ((tag, value) in preferences.all) {
            cache[tag] = (value as? String).orEmpty().split(',')
                .mapNotNullTo(ArrayList()) { it.toLongOrNull() }
        }
    }

    fun put(tag: String, time: Long) {
        val times = cache.getOrPut(tag) { ArrayList() }
        times.add(time)
        preferences.edit().putString(tag, times.joinToString(",")).apply()
    }
}
