/*
 * Pairs a number held as text with its radix.
 */
package app.nullability

internal data class NumberWithRadix(
        val number: String,
        val radix: Int
)
