package app.collections;

/**
 * LongSparseArray under its readable name.
 */
public class CollectionsRepository<E> extends d_2<E> {
}
