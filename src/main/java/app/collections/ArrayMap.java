/*
 * Implements Map on top of ArrayMapBase's flat keysAndValues array, where entry i keeps its key at
 * slot 2i and its value at slot 2i+1. The entry, key and value views are made on first request and
 * cached in public fields. They hold no data of their own: they read and change the enclosing map
 * through count, keyAt, valueAt, indexOfKey, indexOfValue and removeAt. Entry iteration hands out
 * the iterator object itself as each Map.Entry, so an entry can be read only until the iterator
 * moves on or removes it.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ArrayMap<K, V> extends ArrayMapBase<K, V> implements Map<K, V> {
    /**
     * Null until entrySet is first called, then holds the view it returned; keySetView and
     * valuesView below follow the same pattern.
     */
    public ArrayMap<K, V>.EntryCollection entrySetView;

    public ArrayMap<K, V>.KeyCollection keySetView;

    public ArrayMap<K, V>.ValueCollection valuesView;

    public ArrayMap() {
    }

    public ArrayMap(final int capacity) {
        super(capacity);
    }

    public ArrayMap(final ArrayMap map) {
        super(map);
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        EntryCollection entrySetView;
        // The field is read once into a local. The first call creates and stores the view, so
        // later calls return that same instance.
        if ((entrySetView = this.entrySetView) == null) {
            entrySetView = (ArrayMap<K, V>.EntryCollection) new EntryCollection();
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    @Override
    public final Set<K> keySet() {
        KeyCollection keySetView;
        if ((keySetView = this.keySetView) == null) {
            keySetView = (ArrayMap<K, V>.KeyCollection) new KeyCollection();
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    /**
     * Walks from the last index down to 0, so a removal only affects slots that have already been
     * visited. Example: keys [a, b, c] and collection {b}: i=2 removes c, i=1 keeps b, i=0 removes
     * a, and count drops from 3 to 1, so the result is true. An empty collection removes every
     * entry.
     */
    public final boolean retainKeysIn(final Collection<?> collection) {
        final int oSize = this.count;
        for (int i = oSize - 1; i >= 0; --i) {
            if (!collection.contains(this.keyAt(i))) {
                this.removeAt(i);
            }
        }
        return oSize != this.count;
    }

    // Offset 0 copies the keys, offset 1 the values
    public final Object[] toArrayOffset(int offset, final Object[] array) {
        // Element i is read from keysAndValues[2i + offset]; with size 3 and offset 1 the reads
        // are slots 1, 3 and 5. If the given array is too short, a new array is made by reflection
        // with the same component type and a length of exactly size. Otherwise the caller's array
        // is filled in place.
        final int size = this.count;
        final Object[] dest = array;
        final Object[] value = (array.length < size) ? ((Object[]) Array.newInstance((Class<?>) array.getClass().getComponentType(),
                size)) : dest;
        for (int i = 0; i < size; ++i) {
            value[i] = this.keysAndValues[(i << 1) + offset];
        }
        // When the caller's array is longer than the map, the slot just after the last element is
        // set to null, as Collection.toArray(T[]) requires. Slots beyond that one are left
        // untouched.
        if (value.length > size) {
            value[size] = null;
        }
        return value;
    }

    @Override
    public final void putAll(final Map<? extends K, ? extends V> from) {
        // This is an upper bound on the size. When from shares keys with this map, put replaces
        // those entries instead of adding them, so the reserved capacity can exceed the final
        // count.
        final int nSize = this.count + from.size();
        this.ensureCapacity(nSize);
        for (final Map.Entry<? extends K, ? extends V> entry : from.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection<V> values() {
        ValueCollection valuesView;
        if ((valuesView = this.valuesView) == null) {
            valuesView = (ArrayMap<K, V>.ValueCollection) new ValueCollection();
            this.valuesView = valuesView;
        }
        return valuesView;
    }

    /**
     * Supplies only iterator and size. AbstractSet derives contains, remove, equals and hashCode
     * from them by walking EntryIterator. add is left to AbstractCollection, which throws
     * UnsupportedOperationException.
     */
    public final class EntryCollection extends AbstractSet<Entry<K, V>> {
        @Override
        public final Iterator<Entry<K, V>> iterator() {
            return ( Iterator<Entry<K, V>>) new EntryIterator();
        }

        @Override
        public final int size() {
            return ArrayMap.this.count;
        }
    }

    /**
     * Forwards every operation to the enclosing map. add and addAll throw because a key cannot be
     * inserted without a value. Removing a key, or clearing the set, removes whole entries.
     */
    public final class KeyCollection implements Set<K> {
        public final boolean add(final K element) {
            throw new UnsupportedOperationException();
        }

        public final boolean addAll(final Collection<? extends K> elements) {
            throw new UnsupportedOperationException();
        }

        public final void clear() {
            ArrayMap.this.clear();
        }

        public final boolean contains(final Object element) {
            return ArrayMap.this.containsKey(element);
        }

        public final boolean containsAll(final Collection<?> elements) {
            for (final Object element : elements) {
                if (!ArrayMap.this.containsKey(element)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Follows the Set contract: two sets are equal when they have the same size and every
         * element of the other is a key here. A NullPointerException or ClassCastException thrown
         * while checking makes the result false.
         */
        public final boolean equals(final Object other) {
            boolean b;
            if (this != other) {
                if (!(other instanceof Set)) {
                    b = false;
                } else {
                    final Set s = (Set) other;
                    try {
                        if (this.size() == s.size() && this.containsAll(s)) {
                            return true;
                        }
                        else {
                            return false;
                        }
                    } catch (NullPointerException e) {
                    } catch (ClassCastException ex) {
                    }
                    b = false;
                }
            } else {
                b = true;
            }
            return b;
        }

        /**
         * Sums the key hashes, with a null key counting as 0, as the Set contract requires. This
         * keeps the result equal to the hash of any other set holding the same keys.
         */
        public final int hashCode() {
            int result = 0;
            for (int i = ArrayMap.this.count - 1; i >= 0; --i) {
                final Object obj = ArrayMap.this.keyAt(i);
                result += ((obj == null) ? 0 : obj.hashCode());
            }
            return result;
        }

        public final boolean isEmpty() {
            return ArrayMap.this.isEmpty();
        }

        public final Iterator<K> iterator() {
            return ( Iterator<K>) new KeyIterator();
        }

        public final boolean remove(final Object element) {
            final int index = ArrayMap.this.indexOfKey(element);
            if (index >= 0) {
                ArrayMap.this.removeAt(index);
                return true;
            }
            return false;
        }

        /**
         * Each element is passed to the map's remove, which drops the entry with that key. The
         * result is true when count changed.
         */
        public final boolean removeAll(final Collection<?> elements) {
            final int oldSize = ArrayMap.this.count;
            for (final Object element : elements) {
                ArrayMap.this.remove(element);
            }
            return oldSize != ArrayMap.this.count;
        }

        public final boolean retainAll(final Collection<?> elements) {
            return ArrayMap.this.retainKeysIn(elements);
        }

        public final int size() {
            return ArrayMap.this.count;
        }

        public final Object[] toArray() {
            final int size = ArrayMap.this.count;
            final Object[] result = new Object[size];
            for (int i = 0; i < size; i++) {
                result[i] = ArrayMap.this.keyAt(i);
            }
            return result;
        }

        public final <T> T[] toArray(final T[] array) {
            return (T[]) ArrayMap.this.toArrayOffset(0, array);
        }
    }

    /**
     * This view is not a Set because values can repeat. contains and remove go through
     * indexOfValue, so remove drops only the single entry at the index it returns.
     */
    public final class ValueCollection implements Collection<V> {
        public final boolean add(final V element) {
            throw new UnsupportedOperationException();
        }

        public final boolean addAll(final Collection<? extends V> elements) {
            throw new UnsupportedOperationException();
        }

        public final void clear() {
            ArrayMap.this.clear();
        }

        public final boolean contains(final Object element) {
            return ArrayMap.this.indexOfValue(element) >= 0;
        }

        public final boolean containsAll(final Collection<?> elements) {
            for (final Object element : elements) {
                if (!contains(element)) {
                    return false;
                }
            }
            return true;
        }

        public final boolean isEmpty() {
            return ArrayMap.this.isEmpty();
        }

        public final Iterator<V> iterator() {
            return ( Iterator<V>) new ValueIterator();
        }

        public final boolean remove(final Object element) {
            final int index = ArrayMap.this.indexOfValue(element);
            if (index >= 0) {
                ArrayMap.this.removeAt(index);
                return true;
            }
            return false;
        }

        /**
         * Walks forward through the entries. After removeAt(i), the following entry sits in slot
         * i, so both i and size are stepped back to look at that slot again. Example: values [x,
         * y, x] with {x}: i=0 removes x and y moves to slot 0, y is kept, then i=1 removes the
         * remaining x. The result is [y] and the method returns true.
         */
        public final boolean removeAll(final Collection<?> elements) {
            int size = ArrayMap.this.count;
            boolean changed = false;
            for (int i = 0; i < size; i++) {
                if (elements.contains(ArrayMap.this.valueAt(i))) {
                    ArrayMap.this.removeAt(i);
                    i--;
                    size--;
                    changed = true;
                }
            }
            return changed;
        }

        /**
         * Uses the same index bookkeeping as removeAll, but removes the entries whose value is not
         * in elements.
         */
        public final boolean retainAll(final Collection<?> elements) {
            int size = ArrayMap.this.count;
            boolean changed = false;
            for (int i = 0; i < size; i++) {
                if (!elements.contains(ArrayMap.this.valueAt(i))) {
                    ArrayMap.this.removeAt(i);
                    i--;
                    size--;
                    changed = true;
                }
            }
            return changed;
        }

        public final int size() {
            return ArrayMap.this.count;
        }

        public final Object[] toArray() {
            final int size = ArrayMap.this.count;
            final Object[] result = new Object[size];
            for (int i = 0; i < size; i++) {
                result[i] = ArrayMap.this.valueAt(i);
            }
            return result;
        }

        /**
         * Offset 1 selects the value slots of keysAndValues.
         */
        public final <T> T[] toArray(final T[] array) {
            return (T[]) ArrayMap.this.toArrayOffset(1, array);
        }
    }

    /**
     * Passes the current count to IndexedView, and supplies element access and removal by index
     * through keyAt and removeAt.
     */
    public final class KeyIterator extends IndexedView<K> {
        public KeyIterator() {
            super(ArrayMap.this.count);
        }

        @Override
        public final K elementAt(int index) {
            return ArrayMap.this.keyAt(index);
        }
        @Override
        public final void removeElementAt(int index) {
            ArrayMap.this.removeAt(index);
        }
    }
    public final class ValueIterator extends IndexedView<V> {
        public ValueIterator() {
            super(ArrayMap.this.count);
        }

        @Override
        public final V elementAt(int index) {
            return ArrayMap.this.valueAt(index);
        }
        @Override
        public final void removeElementAt(int index) {
            ArrayMap.this.removeAt(index);
        }
    }

    /**
     * A single object serves as both cursor and entry. index is the current entry, last is the
     * highest index still to be returned, and valid is true only between next and remove. Every
     * entry method checks valid.
     */
    public final class EntryIterator implements Iterator<Entry<K, V>>, Map.Entry<K, V> {
        public int index;
        public int last;
        public boolean valid;

        public EntryIterator() {
            // Starting index at -1 makes the first next move to 0. With an empty map, last is -1,
            // so hasNext is false from the start.
            this.last = ArrayMap.this.count - 1;
            this.index = -1;
        }

        /**
         * Matches both key and value with null-aware equality, as the Map.Entry contract requires.
         * It throws when no entry is current, that is, before the first next or right after
         * remove.
         */
        public final boolean equals(final Object o) {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            final Map.Entry entry = (Map.Entry) o;
            final Object key = entry.getKey();
            final Object key2 = ArrayMap.this.keyAt(this.index);
            final boolean b = (key == key2) || (key != null && key.equals(key2));
            boolean b2 = false;
            if (b) {
                final Object key3 = entry.getValue();
                final Object key4 = ArrayMap.this.valueAt(this.index);
                final boolean b3 = (key3 == key4) || (key3 != null && key3.equals(key4));
                b2 = false;
                if (b3) {
                    b2 = true;
                }
            }
            return b2;
        }

        public final K getKey() {
            if (this.valid) {
                return (K) ArrayMap.this.keyAt(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        public final V getValue() {
            if (this.valid) {
                return (V) ArrayMap.this.valueAt(this.index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        public final boolean hasNext() {
            return this.index < this.last;
        }

        /**
         * XOR of the key hash and the value hash, with null counting as 0. Example: a key hashing
         * to 5 with a null value gives 5 ^ 0 = 5.
         */
        public final int hashCode() {
            if (!this.valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            int result = 0;
            final Object key = ArrayMap.this.keyAt(this.index);
            final int keyHash = (key == null) ? 0 : key.hashCode();
            final Object value = ArrayMap.this.valueAt(this.index);
            if (value != null) {
                result = value.hashCode();
            }
            return keyHash ^ result;
        }

        // The iterator itself serves as the current entry
        public final Map.Entry<K, V> next() {
            // Returns this, so a reference kept from an earlier call reflects whatever index the
            // iterator is now on. Entries collected into a list all read the same current entry.
            if (this.hasNext()) {
                ++this.index;
                this.valid = true;
                return this;
            }
            throw new NoSuchElementException();
        }

        /**
         * After removeAt, the later entries occupy one slot lower, which is the same assumption
         * ValueCollection.removeAll relies on. Stepping index and last back by one makes the next
         * call return the entry that followed. Clearing valid blocks a second remove until next is
         * called again.
         */
        public final void remove() {
            if (!this.valid) {
                throw new IllegalStateException();
            }
            ArrayMap.this.removeAt(this.index);
            --this.index;
            --this.last;
            this.valid = false;
        }

        /**
         * Writes through setValueAt at the current index and returns its result.
         */
        public final V setValue(final V object) {
            if (this.valid) {
                return(V) ArrayMap.this.setValueAt(this.index, object);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        /**
         * Goes through getKey and getValue, so it throws IllegalStateException when no entry is
         * current.
         */
        public final String toString() {
            return this.getKey() + "=" + this.getValue();
        }
    }
}
