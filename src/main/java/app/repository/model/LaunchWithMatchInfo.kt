/*
 * Pairs a quote-with-author result with raw match bytes, overriding equality so the byte arrays
 * compare by content.
 */
package app.repository.model

class LaunchWithMatchInfo(
    val launch: QuotesWithAuthor,
    val matchInfo: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LaunchWithMatchInfo
        // Only launch.quote is compared, so equal quotes and bytes make instances equal whatever
        // the author; hashCode uses the same fields to stay consistent.
        if (launch.quote != other.launch.quote) return false
        if (!matchInfo.contentEquals(other.matchInfo)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = launch.quote.hashCode()
        result = 31 * result + matchInfo.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchWithMatchInfo(launch=$launch, matchInfo=${matchInfo.contentToString()})"
    }
}
