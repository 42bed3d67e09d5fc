package app.util

/** Collection checks under the names their callers use. */
object CollectionUtils {

    /** True when the collection is neither null nor empty. */
    @JvmStatic
    fun hasItems(collection: Collection<*>?): Boolean = collection != null && !collection.isEmpty()
}
