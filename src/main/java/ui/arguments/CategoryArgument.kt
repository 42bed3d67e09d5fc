/*
 * Category choice stored under the key option_category. The configurator fills it during
 * construction, nothing is written while the selection is unset, and only -1 is invalid.
 */
package ui.arguments

import android.os.Bundle
import app.settings.dialogs.CollectionPickerConfigurator

class CategoryArgument(config: CollectionPickerConfigurator) : Argument("option_category") {
    var selected: Int? = null
    var options: List<String>? = null

    init {
        config.configure(this)
    }

    override fun getDefaultValue(): Unit? = null

    override fun writeToBundle(index: Int, bundle: Bundle) {
        selected?.let { bundle.putInt(keyOrIndex(index), it) }
    }

    override fun isValid(): Boolean {
        return selected == null || selected != -1
    }
}
