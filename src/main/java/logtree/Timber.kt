package logtree

/**
 * The project's name for Timber's logger.
 */
typealias Timber = timber.log.Timber
