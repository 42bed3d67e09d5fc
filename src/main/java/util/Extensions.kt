package util

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

object Extensions {

    /** Shows [message] as a short toast from [fragment]; [title] names its kind. */
    @JvmStatic
    fun showToast(fragment: Fragment, @StringRes title: Int, @StringRes message: Int) {
        val context = fragment.requireContext()
        Toast.makeText(context, context.getString(title) + ": " + context.getString(message), Toast.LENGTH_SHORT)
            .show()
    }
}
