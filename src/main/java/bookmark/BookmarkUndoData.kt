/*
 * A dismissed quote with its list position, kept for undo.
 */
package bookmark

import rocks.tommylee.apps.maruneko.model.QuoteUiModel

data class BookmarkUndoData(
    val data: QuoteUiModel,
    val index: Int
)
