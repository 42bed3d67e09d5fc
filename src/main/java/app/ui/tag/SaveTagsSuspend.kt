/*
 * Serializes the quotes to JSON through a freshly built Moshi list adapter and stores the text
 * under the tag_search key of the storage repository.
 */
package app.ui.tag

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

internal suspend fun TagViewModel.saveTags(saveList: List<QuoteUiModel>) {
    val moshi: Moshi = Moshi.Builder().build()
    val type = Types.newParameterizedType(MutableList::class.java, QuoteUiModel::class.java)
    val adapter = moshi.adapter<List<QuoteUiModel>>(type)
    val serialized = adapter.toJson(saveList)
    storageRepository.putKey("tag_search", serialized)
}
