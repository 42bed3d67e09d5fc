package app.collections2

import app.share.TimeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.repository.database.Storage
import rocks.tommylee.apps.zen.repository.database.ZenDB

/**
 * JSON lists of quotes kept in the storage table under a key ("search", "tag_search", "bookmark").
 */
class StorageRepository(db: ZenDB) {

    private val storageDao = db.storageDao()

    /**
     * Replaces the value stored under the key, or adds a row when the key has none.
     */
    suspend fun save(key: String, json: String) {
        if (storageDao.getStorageByName(key) == null) {
            storageDao.insertStorage(Storage(key = key, value = json, timestamp = TimeUtils.currentDateTimeString()))
        } else {
            storageDao.updateStorageName(key, json)
        }
    }

    suspend fun putKey(key: String, json: String) = save(key, json)

    /**
     * The quotes saved under the key; none when nothing was saved.
     */
    suspend fun loadQuotes(key: String): List<QuoteUiModel> {
        val json = storageDao.getStorageByName(key)?.value ?: return emptyList()
        return quoteListAdapter.fromJson(json) ?: emptyList()
    }

    val quoteListAdapter: JsonAdapter<List<QuoteUiModel>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, QuoteUiModel::class.java))
}
