/*
 * Shared defaults: zero flags, a predicate that accepts anything, and a three-argument no-op.
 */
package app.nullability

internal object AnnotationDefaults {
    internal const val defaultFlags = 0

    @JvmField
    val AlwaysTrueFunction: (Any?) -> Boolean = { true }

    @JvmField
    val ReturnUnitFunction: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
}
