/*
 * Maps repository Author and Quote records to UI models. toAuthor copies the author's fields and
 * turns null text into empty strings. toUiModel joins one quote with its author's mapped model,
 * and returns an empty QuoteUiModel when either record is missing.
 */
package domain.transform

import app.repository.model.Author
import app.utils.formatDescription
import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.maruneko.model.Tag
import rocks.tommylee.apps.zen.repository.database.Quote

object QuoteTransformer {
    fun toAuthor(author: Author) = AuthorUiModel(
        id = author.id,
        name = author.name,
        profession = author.occupation.orEmpty(),
        photoId = author.image?.toInt()
            ?: 1,
        summary = author.bio.orEmpty(),
        yearBorn = author.born.orEmpty(),
        yearDead = author.died.orEmpty(),
        wikiUrl = author.url.orEmpty(),
        photoCreditSource = author.imageCredit.orEmpty(),
        isChosen = author.isChosen
    )

    suspend fun toAuthors(authors: List<Author>) = authors.map { author -> toAuthor(author) }

    suspend fun toUiModel(quote: Quote?, author: Author?): QuoteUiModel {
        if (quote == null || author == null) return QuoteUiModel()
        val authorUiModel: AuthorUiModel = toAuthor(author)
        val content = quote.body.formatDescription()
        val origin = quote.origin.orEmpty()
        // A comma-separated tags string is split and trimmed into Tag objects, so "calm, focus"
        // becomes Tag("calm") and Tag("focus"); null tags give an empty list.
        val tags = quote.tags?.split(",")?.map { it.trim() }?.map { Tag(it) } ?: listOf()
        return QuoteUiModel(
            quoteId = quote.id,
            content = content,
            bookmark = quote.isBookmark,
            lastSeen = quote.viewed,
            author = authorUiModel,
            appName = "Zen Enso",
            origin = origin,
            tags = tags
        )
    }
}
