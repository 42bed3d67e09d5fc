/*
 * Keyless argument with no value that writes nothing, is always valid and defaults to Unit.
 */
package ui.arguments

import android.os.Bundle

class UnitArgument : Argument() {

    override fun getDefaultValue() = Unit

    override fun writeToBundle(index: Int, bundle: Bundle) {
    }

    override fun isValid(): Boolean {
        return true
    }
}
