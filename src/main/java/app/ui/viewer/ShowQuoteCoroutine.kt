/*
 * Prepares a quote for the single viewer: picks the easter egg with a matching forId, flags any
 * watched-keyword hit in its lowercased text or tags, then makes it current; a null quote is
 * ignored.
 */
package app.ui.viewer

import app.collections2.EasterEggModel
import app.collections2.QuotePattern
import java.util.Locale
import java.util.regex.Pattern
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

internal suspend fun ViewerSingleViewModel.showing(quote: QuoteUiModel?) {
    if (quote == null) return
    quote.quoteId.let { quoteRepository.database.quoteDao().findById(it) }
    highlightedQuote.value = listOf(
        EasterEggModel(3703, "Pale blue dot", "https://www.youtube.com/watch?v=wupToqz1e2g"),
        EasterEggModel(32, "Alan watts money", "https://www.youtube.com/watch?v=nmqddE4ODqk")
    ).firstOrNull {
        it.forId == quote.quoteId
    }
    // True when the quote text or its tags contain one of the watched words
    wordMatch.value = vigilanceRepository.keywords.isNotEmpty() && vigilanceRepository.keywords.let { keywords ->
        val text = quote.run {
            "${content} ${tags.joinToString()}"
        }.lowercase(Locale.ROOT)
        // With no keywords this would become \b(?:)\b, which matches at any word boundary, hence
        // the isNotEmpty guard; the \b pair also limits hits to whole words.
        val pattern = keywords.joinToString("|", transform = QuotePattern)
        Pattern.compile("\\b(?:$pattern)\\b").run {
            matcher(text)
        }.find()
    }
    currentQuote.value = quote
}
