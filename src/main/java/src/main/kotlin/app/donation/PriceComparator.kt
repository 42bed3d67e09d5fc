package app.donation

import app.billing2.AugmentedSkuDetails
import com.google.android.gms.internal.ads.te0
import java.util.Comparator

class PriceComparator<T> : Comparator<T> {
    /**
     * Both arguments must be AugmentedSkuDetails, else the cast throws ClassCastException.
     */
    override fun compare(a: T, b: T) = te0.a(
        (a as AugmentedSkuDetails).priceAmountMicros,
        (b as AugmentedSkuDetails).priceAmountMicros
    )
}
