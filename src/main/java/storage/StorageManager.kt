package storage

/**
 * Storage that is made ready once, before anything reads it; ScopeProvider runs [initialize]
 * when it is built.
 */
interface StorageManager {
    fun initialize()
}
