package app.callbacks

/**
 * What EditCollectionActivity does with its CollectionConfig: EDIT opens the config's entity
 * (read-only unless the user created it), CREATE starts an empty one.
 */
enum class CollectionOperation {
    VIEW,
    EDIT,
    CREATE
}
