package eg

/** Kotlin collection functions under the short names their callers use: h1 = toList. */
object t_2 {
    @JvmStatic
    fun <T> h1(items: Iterable<T>): List<T> = items.toList()
}
