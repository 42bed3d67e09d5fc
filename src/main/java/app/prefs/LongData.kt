/*
 * Names a long preference and its default, which is 0 unless given; key and defaultValue return
 * name and value.
 */
package app.prefs

data class LongData(val name: String = "", val value: Long = 0L) {
    val key: String get() = name

    val defaultValue: Long get() = value
}
