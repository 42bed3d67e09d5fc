/*
 * All bookmarks plus paging state; lastIndex is the last posted item's index, page size ten.
 */
package bookmark

import rocks.tommylee.apps.maruneko.model.QuoteUiModel

data class BookmarkDataSource(
    val data: ArrayList<QuoteUiModel> = ArrayList(),
    var page: Int = 0,
    val amount: Int = 10,
    var lastIndex: Int = 0
) {
    val items: ArrayList<QuoteUiModel>
        get() = data
}
