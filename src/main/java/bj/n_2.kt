package bj

/** Kotlin text functions under the short names their callers use: w0 = contains. */
object n_2 {
    @JvmStatic
    fun w0(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
