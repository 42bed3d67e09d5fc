package app.base;

/**
 * Base of the adapters over one element type T (GenericBase); it declares nothing that its
 * subclasses call.
 */
public abstract class BaseGenericAdapter<T> {
}
