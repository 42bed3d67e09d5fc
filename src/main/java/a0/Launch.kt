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

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun D(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Function2<CoroutineScope, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
            block as suspend CoroutineScope.() -> Unit,
        )
}
