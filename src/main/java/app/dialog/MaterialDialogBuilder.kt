package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog set up through its fields, then shown with show(): a title, content, a positive button
 * and an optional negative button.
 */
open class MaterialDialogBuilder(private val context: Context?) {

    constructor() : this(null)

    /** The negative button's flat style. */
    val buttonStyleFlat = 0

    var title: String? = null
    var content: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null
    var showNegativeButton = true
    var cancelable = true
    var negativeButtonStyle = buttonStyleFlat

    private var dialog: AlertDialog? = null

    fun clear() {
        title = null
        content = null
        positiveText = null
        negativeText = null
        onPositive = null
        onNegative = null
        showNegativeButton = true
        cancelable = true
        negativeButtonStyle = buttonStyleFlat
    }

    fun build(): MaterialDialogBuilder = this

    fun show(): AlertDialog {
        val builder = MaterialAlertDialogBuilder(context!!)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
        if (showNegativeButton) {
            builder.setNegativeButton(negativeText) { _, _ -> onNegative?.invoke() }
        }
        return builder.show().also { dialog = it }
    }

    fun dismiss(animate: Boolean, force: Boolean) {
        dialog?.dismiss()
    }

    /** Sets up an [id.a_2] in [context] with [block], then shows it. */
    fun show(context: Context, block: (id.a_2) -> Unit): AlertDialog = id.a_2(context).also(block).show()
}
