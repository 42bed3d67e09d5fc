/*
 * Walks a ValueArray front to back, reading each position with valueAt.
 */
package app.collections

internal class IndexedIterator<out T>(private val list: ValueArray<T>) :
   Iterator<T> {
    private var index = 0

    override fun hasNext() = index < list.size()

    override fun next(): T = list.valueAt(index++)
}
