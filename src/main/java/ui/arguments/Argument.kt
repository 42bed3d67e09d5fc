/*
 * Base for form arguments that are written into a Bundle under their key, or under their position
 * when the key is null or empty.
 */
package ui.arguments

import android.os.Bundle

abstract class Argument(val key: String?) {
    val saveable = true
    open var isSet = false
    var label: String? = null

    constructor() : this(null)

    abstract fun writeToBundle(index: Int, bundle: Bundle)
    abstract fun isValid(): Boolean

    abstract fun getDefaultValue(): Unit?

    fun keyOrIndex(index: Int): String {
        return key.takeUnless { key.isNullOrEmpty() } ?: index.toString()
    }
}
