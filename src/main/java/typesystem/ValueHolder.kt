/*
 * Holds a nullable value field, fixed at null by its initializer.
 */
package typesystem

internal class ValueHolder<T> {
    @JvmField
    val value: T? = null
}
