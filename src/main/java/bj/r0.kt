package bj

/** CharSequence.isBlank under the short name its callers use. */
fun CharSequence.r0(): Boolean = isBlank()
