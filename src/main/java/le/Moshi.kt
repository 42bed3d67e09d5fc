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

/**
 * Moshi under its short name: v_2(v_2.a_2()) builds one; a(Class) and b(Type) give adapters.
 */
class v_2(builder: a_2) {
    private val moshi: com.squareup.moshi.Moshi = builder.builder.build()

    fun <T> a(type: Class<T>): k_2<T> = k_2(moshi.adapter(type))

    fun <T> b(type: Type): k_2<T> = k_2(moshi.adapter(type))

    /**
     * Moshi.Builder under its short name.
     */
    class a_2 {
        val builder: com.squareup.moshi.Moshi.Builder = com.squareup.moshi.Moshi.Builder()
    }
}

/**
 * A JsonAdapter with its short members: a(json) reads, e(value) writes.
 */
class k_2<T>(private val adapter: com.squareup.moshi.JsonAdapter<T>) : com.squareup.moshi.JsonAdapter<T>() {
    override fun fromJson(reader: com.squareup.moshi.JsonReader): T? = adapter.fromJson(reader)

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: T?) = adapter.toJson(writer, value)

    fun a(json: String): T? = fromJson(json)

    fun e(value: T): String = toJson(value)
}
