package logging

import logtree.Timber

/** Debug log of the billing code, through Timber. */
object DebugLog {
    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }
}
