package app.utils

/**
 * A quote body as shown: null becomes an empty text.
 */
fun String?.formatDescription(): String = orEmpty()
