package util

/**
 * True when the collection is neither null nor empty.
 */
fun <T> Collection<T>?.hasItems(): Boolean = !isNullOrEmpty()
