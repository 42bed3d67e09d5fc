package sharesheet

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog

/** One row of the share sheet: an icon and its text. */
data class ShareOption(@DrawableRes val icon: Int, val text: String)

/**
 * The share sheet: a titled list of options; a tap reports the option's index and closes it.
 */
class ShareSheet {

    enum class DisplayMode { LIST }

    lateinit var windowContext: Context
    var width: Int? = null
    var shareSheetTitle: String = ""
    var displayMode: DisplayMode = DisplayMode.LIST
    val options: MutableList<ShareOption> = mutableListOf()
    var onOptionClick: ((Int, ShareOption) -> Unit)? = null
    var isCancelable: Boolean = true
    var dismissible: Boolean = true

    fun show() {
        val dialog = AlertDialog.Builder(windowContext)
            .setTitle(shareSheetTitle)
            .setItems(options.map { it.text }.toTypedArray()) { _, index ->
                onOptionClick?.invoke(index, options[index])
            }
            .setCancelable(isCancelable)
            .create()
        dialog.setCanceledOnTouchOutside(dismissible)
        dialog.show()
    }
}
