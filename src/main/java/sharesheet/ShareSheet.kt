package sharesheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog

/** One row of the share sheet: an icon and its text. */
data class ShareOption(@DrawableRes val icon: Int, val text: String)

/**
 * The share sheet: a titled list of options, each with its icon; a tap reports the option's index
 * and closes it.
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
            .setAdapter(OptionAdapter()) { _, index ->
                onOptionClick?.invoke(index, options[index])
            }
            .setCancelable(isCancelable)
            .create()
        dialog.setCanceledOnTouchOutside(dismissible)
        dialog.show()
    }

    /** The options' rows: each its icon before its text. */
    private inner class OptionAdapter :
        ArrayAdapter<ShareOption>(windowContext, android.R.layout.select_dialog_item, android.R.id.text1, options) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            (super.getView(position, convertView, parent) as TextView).apply {
                text = options[position].text
                setCompoundDrawablesRelativeWithIntrinsicBounds(options[position].icon, 0, 0, 0)
            }
    }
}
