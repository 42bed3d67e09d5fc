/*
 * Three variances given to declareParam and TypeProjection.withVariance.
 */
package app.typing

enum class Variance {
    INVARIANT, IN, OUT
}
