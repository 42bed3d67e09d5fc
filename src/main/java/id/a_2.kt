package id

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import app.dialog.MaterialDialogBuilder

/**
 * The dialog that MaterialDialogBuilder.show(context, block) hands to its block, under the short
 * names the settings dialogs set: o() clears, u() the title, n0 the message, j0/W the positive and
 * k0/X the negative button, s() builds, b0 the negative button style, Z cancelable.
 */
class a_2(val context: Context) : MaterialDialogBuilder(context) {

    fun o() = clear()

    fun u(@StringRes title: Int) {
        this.title = context.getString(title)
    }

    var n0: String?
        get() = content
        set(value) { content = value }

    var j0: String?
        get() = positiveText
        set(value) { positiveText = value }

    var W: (() -> Unit)?
        get() = onPositive
        set(value) { onPositive = value }

    var k0: String?
        get() = negativeText
        set(value) { negativeText = value }

    var X: (() -> Unit)?
        get() = onNegative
        set(value) { onNegative = value }

    fun s() = build()

    var b0: Int
        get() = negativeButtonStyle
        set(value) { negativeButtonStyle = value }

    var Z: Boolean
        get() = cancelable
        set(value) { cancelable = value }

    /** Closing by a touch outside; an AlertDialog that is cancelable already closes so. */
    var a0 = true

    fun l(): Context = context

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun startActivity(intent: Intent) = context.startActivity(intent)

    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** A short toast of the title and content. */
    fun showInfoToast(@StringRes title: Int, @StringRes content: Int) =
        showToast(context, getString(title) + ": " + getString(content))

    /** The same members under the names the viewer's quote details dialog sets. */
    fun reset() = clear()

    fun setTitle(@StringRes title: Int) = u(title)

    var message: String?
        get() = content
        set(value) { content = value }

    var negativeCallback: (() -> Unit)?
        get() = onNegative
        set(value) { onNegative = value }

    var cancelableOnTouchOutside: Boolean
        get() = a0
        set(value) { a0 = value }
}
