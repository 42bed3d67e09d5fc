package fontquery

/**
 * Builds the query string of a downloadable font request.
 */
class FontQuery(private val name: String, private val bestEffort: Boolean = false) {
    fun build(): String = "name=$name&besteffort=$bestEffort"
}
