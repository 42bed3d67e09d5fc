package logtree

// Timber under the package its callers import.
typealias Timber = timber.log.Timber
