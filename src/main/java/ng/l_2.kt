package ng

/** Kotlin's one-argument function type under the short name its Java callers use: C = invoke. */
fun interface l_2<in P, out R> {
    fun C(p: P): R
}
