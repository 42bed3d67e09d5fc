/*
 * Writes the view model's current items as JSON under the "bookmark" key, then posts a
 * BookmarkRemoved event carrying the given position.
 */
package bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import common.BookmarkRemoved
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import util.Event

suspend fun saveBookmark(viewModel: BookmarkViewModel, position: Int) {
    val items = viewModel.dataSource.items
    // Building the parameterized List<QuoteUiModel> type lets Moshi serialize the whole list with
    // one adapter.
    val listType = Types.newParameterizedType(List::class.java, QuoteUiModel::class.java)
    val adapter: JsonAdapter<List<QuoteUiModel>> = Moshi.Builder().build().adapter(listType)
    val output = adapter.toJson(items)
    viewModel.storageRepository.save("bookmark", output)
    viewModel.events.setValue(Event(BookmarkRemoved(2, position = position)))
}
