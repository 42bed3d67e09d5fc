package fontquery

/**
 * Builds the query string of a downloadable font request; weight and italic (an axis value, 0 to
 * 1) are part of the query when given.
 */
class FontQuery(
    private val name: String,
    private val weight: Int? = null,
    private val italic: Float? = null,
    private val bestEffort: Boolean = false
) {
    fun build(): String = buildString {
        append("name=").append(name)
        if (weight != null) append("&weight=").append(weight)
        if (italic != null) append("&italic=").append(italic)
        append("&besteffort=").append(bestEffort)
    }

    fun toQueryString(): String = build()
}
