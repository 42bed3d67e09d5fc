/*
 * Optional integer written under its position only when set; it is valid unless it holds -1.
 */
package ui.arguments

import android.os.Bundle

class IntArgument : Argument() {
    var value: Int? = null

    override fun getDefaultValue(): Unit? = null

    override fun writeToBundle(index: Int, bundle: Bundle) {
        value?.let { bundle.putInt(keyOrIndex(index), it) }
    }

    override fun isValid(): Boolean {
        return value == null || value != -1
    }
}
