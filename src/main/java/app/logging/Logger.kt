package app.logging

import timber.log.Timber

/** Debug log of the quote page. */
object Logger {
    fun log(message: String) {
        Timber.d(message)
    }
}
