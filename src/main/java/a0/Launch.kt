package a0

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** CoroutineScope.launch as its callers write it: the start as an ordinal, the defaults as a mask. */
object e_2 {
    /** The text of an asset file. */
    @JvmStatic
    fun P(assets: android.content.res.AssetManager, fileName: String): String =
        assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * The title and message as one toast (toast.showToast with texts): each given as a string
     * resource or, where that is null, as text. Long when [duration] is over two seconds.
     */
    @JvmStatic
    fun o(context: android.content.Context, titleRes: Int?, title: String?, messageRes: Int?, message: String?, style: Int, duration: Long) {
        val text = listOfNotNull(titleRes?.let(context::getString) ?: title, messageRes?.let(context::getString) ?: message).joinToString("\n")
        android.widget.Toast.makeText(context, text, if (duration > 2000L) android.widget.Toast.LENGTH_LONG else android.widget.Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun D(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
            block as suspend CoroutineScope.() -> Unit,
        )
}
