package app.util

import kotlin.reflect.KClass

object AppUtils {
    fun nameOf(kClass: KClass<*>): String = kClass.java.simpleName

    /** A list of the one item. */
    @JvmStatic
    fun <T> wrap(item: T): List<T> = listOf(item)
}
