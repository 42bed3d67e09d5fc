/*
 * Caches each KClass's JVM binary name in a shared concurrent map, so reflection runs once per
 * class.
 */
@file:JvmName("ClassNameCache")

package app.classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.nameOf(): String {
    return cache[this] ?: run {
        val name = this.java.name
        cache[this] = name
        name
    }
}
