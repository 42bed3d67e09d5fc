package bj

/** Kotlin text functions under the short names their callers use: o0 = trimIndent. */
object k_2 {
    @JvmStatic
    fun o0(text: String): String = text.trimIndent()
}
