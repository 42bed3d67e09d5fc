package app.util

import kotlin.reflect.KClass

object AppUtils {
    /** The fragment result key the viewer listens on to move to the next page. */
    const val KEY_SWIPE_RIGHT = "swipe_controls"

    fun nameOf(kClass: KClass<*>): String = kClass.java.simpleName

    /** A list of the one item. */
    @JvmStatic
    fun <T> wrap(item: T): List<T> = listOf(item)

    fun <T> singletonListOf(element: T): List<T> = wrap(element)
}
