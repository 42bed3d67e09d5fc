/*
 * An immutable lower and upper pair, covariant in T, with data-class equality.
 */
package types

data class ApproximationBounds<out T>(
	val lower: T,
	val upper: T
)
