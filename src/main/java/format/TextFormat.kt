package format

import java.util.Locale

private const val MAX_LINE_LENGTH = 250

/**
 * The quote text on one line, as CommonUtils.normalizeText gives it: first letter capitalized,
 * newlines removed, runs of spaces collapsed, cut to 250 characters and "..." when longer, else ending in a period
 * (a trailing . , ; or : replaced) unless it ends with '?'.
 */
fun String?.normalizeText(): String {
    val trimmed = (this ?: "").trim()
    if (trimmed.isBlank()) {
        return ""
    }
    val singleLine = trimmed.replaceFirstChar { it.titlecase(Locale.ROOT) }.replace("\n", "")
    val collapsed = Regex("^ +| +$|( )+").replace(singleLine, " ")
    if (collapsed.length > MAX_LINE_LENGTH) {
        return collapsed.substring(0, MAX_LINE_LENGTH) + "..."
    }
    return collapsed.ensureSentenceEnd()
}

private fun String.ensureSentenceEnd(): String {
    var trimmed = trim()
    if (trimmed.isEmpty()) {
        return ""
    }
    if (trimmed.last() in ".,;:") {
        trimmed = trimmed.dropLast(1)
    }
    return if (trimmed.lastOrNull() != '?') "$trimmed." else trimmed
}

/**
 * The quote text between curly quotes, with its straight double quotes removed, as
 * CommonUtils.quoteText gives it.
 */
fun String?.formatQuoteText(): String = "“" + (this ?: "").replace("\"", "") + "”"
