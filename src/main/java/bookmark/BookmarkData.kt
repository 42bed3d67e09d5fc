/*
 * A quote page; operation 1 marks the first page, 2 later ones.
 */
package bookmark

import rocks.tommylee.apps.maruneko.model.QuoteUiModel

data class BookmarkData(
    val data: List<QuoteUiModel> = emptyList(),
    val operation: Int = 1
)
