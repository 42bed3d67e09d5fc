/*
 * Boolean argument stored under its position, since it has no key, and valid only while its value
 * is true.
 */
package ui.arguments

import android.os.Bundle

class BooleanArgument : Argument() {
    var value = false

    override fun getDefaultValue(): Unit? = null

    override fun writeToBundle(index: Int, bundle: Bundle) {
        bundle.putBoolean(keyOrIndex(index), value)
    }

    override fun isValid(): Boolean {
        return value
    }
}
