/*
 * Writable extras that start with the entries of the given Extras, then read and write values by
 * typed key.
 */
package viewmodel

class MutableExtras(
    initialExtras: Extras = Extras.Empty
) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }

    operator fun <T> get(key: Extras.Key<T>): T? {
        @Suppress("unchecked_cast")
        return map[key] as T?
    }

    operator fun <T> set(key: Extras.Key<T>, value: T?) {
        map[key] = value
    }
}
