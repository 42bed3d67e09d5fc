package app.collections;

/**
 * LongSparseArray under a second short name.
 */
public class d_2<E> extends t.d_2<E> {
}
