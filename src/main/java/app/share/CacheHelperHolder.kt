/*
 * Lets code without injection add cache entries through one global object backed by a
 * Koin-provided CacheHelper.
 */
package app.share

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Singleton accessor for [CacheHelper], available via Koin.
 */
object CacheHelperHolder : KoinComponent {

  /**
   * Resolved on first use, so Koin must be started by then.
   */
  val lazyInstance: CacheHelper by inject()

  val instance: CacheHelperHolder get() = this

  fun addToCache(key: String, values: List<String>, extras: List<String>) {
    lazyInstance.add(key, values, extras)
  }
}
