package le

import java.lang.reflect.Type

// Moshi under the short package name the adapters import.
typealias Moshi = com.squareup.moshi.Moshi
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter

/**
 * Types.newParameterizedType for a List of the given element type.
 */
object y_2 {
    fun d(elementType: Type): Type =
        com.squareup.moshi.Types.newParameterizedType(List::class.java, elementType)
}
