package formatting

import app.utils.CommonUtils
import format.formatQuoteText

/**
 * Exactly one trailing . , ; or : is removed, then a period is added unless the text ends with
 * '?', as CommonUtils.ensureSentenceEnd gives it: "Done;" becomes "Done." and "Why?" stays.
 */
fun String.ensureSentenceEnd(): String {
    var trimmed = CommonUtils.trimToEmpty(this)
    if (trimmed.isEmpty()) {
        return ""
    }
    if (trimmed.last() in ".,;:") {
        trimmed = trimmed.dropLast(1)
    }
    return if (trimmed.lastOrNull() != '?') "$trimmed." else trimmed
}

/** The text between curly quotes, as CommonUtils.quoteText gives it. */
fun String.quoteText(): String = formatQuoteText()
