package a3

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

/**
 * FontsContractCompat.FontRequestCallback with the short names its subclasses override:
 * q for a failed request, r for a retrieved typeface.
 */
abstract class d_2 : FontsContractCompat.FontRequestCallback() {
    open fun q(reason: Int) {}

    open fun r(typeface: Typeface) {}

    override fun onTypefaceRequestFailed(reason: Int) = q(reason)

    override fun onTypefaceRetrieved(typeface: Typeface) = r(typeface)
}
