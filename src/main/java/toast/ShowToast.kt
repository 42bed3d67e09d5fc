package toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the title and message as one toast; long when [duration] is over two seconds. */
fun showToast(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int,
    style: Int,
    duration: Long,
) {
    val text = context.getString(title) + "\n" + context.getString(message)
    Toast.makeText(context, text, if (duration > 2000L) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}
