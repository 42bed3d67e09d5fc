package app.repository.model

import androidx.room.Embedded
import androidx.room.Relation
import rocks.tommylee.apps.zen.repository.database.Quote

/**
 * Room fills author from the Author row whose id equals the quote's author_id.
 */
data class QuotesWithAuthor(
    @Embedded
    val quote: Quote,
    @Relation(
        parentColumn = "authorId",
        entityColumn = "id"
    )
    val author: Author
)
