/*
 * Orders sku details by priceAmountMicros with nulls first; any other element type makes the cast
 * throw.
 */
package app.donation

import app.billing2.AugmentedSkuDetails
import java.util.Comparator

class PriceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        (a as AugmentedSkuDetails).priceAmountMicros,
        (b as AugmentedSkuDetails).priceAmountMicros
    )
}
