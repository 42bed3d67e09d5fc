package app.util

import android.content.Context
import helpers.toast

object UiUtils {
    /** Shows [text] as a toast; a null context (a detached screen) shows nothing. */
    fun showToast(context: Context?, text: String) {
        if (context != null) toast(context, text)
    }
}
