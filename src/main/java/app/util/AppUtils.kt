package app.util

import kotlin.reflect.KClass

object AppUtils {
    fun nameOf(kClass: KClass<*>): String = kClass.java.simpleName

    fun <T> singletonListOf(element: T): List<T> = listOf(element)
}
