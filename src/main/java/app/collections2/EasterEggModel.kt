/*
 * Plain data holder for an id, nullable name and url, all defaulted.
 */
package app.collections2

data class EasterEggModel(
    val forId: Int = -1,
    val name: String? = "",
    val url: String = "",
)
