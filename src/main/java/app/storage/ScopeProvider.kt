/*
 * Initializes the given StorageManager on construction and exposes an items list that is always
 * empty.
 */
package app.storage

import storage.StorageManager

class ScopeProvider(storageManager: StorageManager) : ScopeSource {
    val items: Iterable<Any> = emptyList()

    init {
        storageManager.initialize()
    }
}
