/*
 * Lets a sequence be iterated repeatedly while calling source at most once. The underlying
 * iterator is created lazily, and every element pulled from it is cached, so each BufferedIterator
 * replays the cache before pulling more.
 */
package app.quavenix

import kotlin.sequences.Sequence as h

class LazySequence<T>(private val source: () -> h<T>) : h<T> {
    private val cache = ArrayList<T>()
    private val lazyIterator = lazy { source().iterator() }

    override fun iterator(): Iterator<T> {
        return BufferedIterator();
    }

    inner class BufferedIterator : Iterator<T> {
        var position = 0;

        override fun hasNext(): Boolean {
            return (position < cache.size || lazyIterator.value.hasNext());
        }

        override fun next(): T {
            // Advance the shared iterator only when this iterator has read the whole cache.
            if (cache.size == position) {
                cache.add(lazyIterator.value.next())
            }
            return cache[position++]
        }
    }
}
