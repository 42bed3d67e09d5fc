/*
 * Text argument written under its position even when null. It fails validation only once it is
 * marked set while null or empty.
 */
package ui.arguments

import android.os.Bundle
import jd.InputEvent

class StringArgument : Argument() {
    var value: String? = null
    var onChange: ((InputEvent) -> Unit)? = null

    override fun getDefaultValue(): Unit? = null

    override fun writeToBundle(index: Int, bundle: Bundle) {
        bundle.putString(keyOrIndex(index), value)
    }

    override fun isValid(): Boolean {
        return !isSet || !value.isNullOrEmpty()
    }
}
