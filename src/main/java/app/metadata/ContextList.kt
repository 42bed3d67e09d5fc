package app.metadata

import app.proto.ContextEntry

/**
 * An ordered list of [ContextEntry] instances.
 */
class ContextList(val items: List<ContextEntry>) {
    companion object {
        /**
         * Shared instance for when there are no entries.
         */
        val EMPTY = ContextList(emptyList())
    }
}
