/*
 * Names a boolean preference and its default; key and defaultValue only return name and value.
 */
package app.prefs

data class BooleanData(val name: String = "", val value: Boolean = true) {
    val key: String get() = name

    val defaultValue: Boolean get() = value
}
