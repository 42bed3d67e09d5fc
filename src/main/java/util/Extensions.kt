package util

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking

object Extensions {

    /** Runs the suspending [block] on this thread and gives its result. */
    @JvmStatic
    fun <T> blockingGet(block: suspend () -> T): T = runBlocking { block() }

    /** Shows [message] as a short toast from [fragment]; [title] names its kind. */
    @JvmStatic
    fun showToast(fragment: Fragment, @StringRes title: Int, @StringRes message: Int) {
        val context = fragment.requireContext()
        Toast.makeText(context, context.getString(title) + ": " + context.getString(message), Toast.LENGTH_SHORT)
            .show()
    }
}
