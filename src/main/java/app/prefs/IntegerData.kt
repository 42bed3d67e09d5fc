/*
 * Names an integer preference and its default, which is 8 unless given; key and defaultValue
 * return name and value.
 */
package app.prefs

data class IntegerData(val name: String = "", val value: Int = 8) {
    val key: String get() = name

    val defaultValue: Int get() = value
}
