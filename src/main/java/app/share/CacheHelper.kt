/*
 * Queues cache writes on a Default-dispatcher coroutine, so add returns before the write happens;
 * each list is first flattened to one string.
 */
package app.share

import app.cache.repository.CacheRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CacheHelper(
  private val cacheRepository: CacheRepository
) {

  fun add(key: String, values: List<String>, extras: List<String>) {
    CoroutineScope(Dispatchers.Default).launch {
      cacheRepository.add(key, formatList(values), formatList(extras))
    }
  }

  companion object {

    /**
     * For example, [a, b] becomes "〰 a\n〰 b\n".
     */
    fun formatList(list: List<String>) = list.fold("") { acc, value -> "${acc}〰 $value\n" }
  }
}
