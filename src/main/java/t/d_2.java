package t;

import androidx.collection.LongSparseArray;

/**
 * LongSparseArray under its short name: f() puts, d() gets, e() and j() read the key and value at
 * an index, i() is the size.
 */
public class d_2<E> extends LongSparseArray<E> {
    public d_2() {
        super();
    }

    public d_2(int capacity) {
        super(capacity);
    }

    public void f(long key, E value) {
        put(key, value);
    }

    public E d(long key, E valueIfKeyNotFound) {
        return get(key, valueIfKeyNotFound);
    }

    public long e(int index) {
        return keyAt(index);
    }

    public E j(int index) {
        return valueAt(index);
    }

    public int i() {
        return size();
    }
}
