package app.util

import kotlin.reflect.KClass

object AppUtils {
    fun nameOf(kClass: KClass<*>): String = kClass.java.simpleName
}
