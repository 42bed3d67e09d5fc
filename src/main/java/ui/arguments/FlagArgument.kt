/*
 * Flag stored as a boolean under its position; it counts as valid only when true.
 */
package ui.arguments

import android.os.Bundle

class FlagArgument : Argument() {
    var value = false

    override fun getDefaultValue(): Unit? = null

    override fun writeToBundle(index: Int, bundle: Bundle) {
        bundle.putBoolean(keyOrIndex(index), value)
    }

    override fun isValid(): Boolean = value
}
