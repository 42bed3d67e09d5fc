/*
 * Records the image-request settings that were given explicitly, as one immutable value:
 * reference-typed settings are null when not supplied. Besides the options the defaults also
 * carry, it holds a lifecycle, a size resolver and a scale code, but no placeholder, error or
 * fallback drawables. equals, hashCode and toString each cover all twelve fields.
 */
package imagerequest

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import cj.a0_2
import cj.y_2
import styles.DialogStyles

/**
 * The nullable Booleans keep three states, so an unset allowHardware stays distinct from an
 * explicit false.
 */
public class DefinedRequestOptions(
    public val lifecycle: Lifecycle?,
    public val sizeResolver: k3.h?,
    // scale, precision and the cache policies are int codes, 0 when not set
    public val scale: Int,
    public val dispatcher: y_2?,
    public val transition: n3.c_2?,
    public val precision: Int,
    public val bitmapConfig: Bitmap.Config?,
    public val allowHardware: Boolean?,
    public val allowRgb565: Boolean?,
    public val memoryCachePolicy: Int,
    public val diskCachePolicy: Int,
    public val networkCachePolicy: Int
) {

    /**
     * Equal only when all twelve values match, with null matching only null, so two instances that
     * both leave a setting unset count as equal on it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefinedRequestOptions) return false

        if (lifecycle != other.lifecycle) return false
        if (sizeResolver != other.sizeResolver) return false
        if (scale != other.scale) return false
        if (dispatcher != other.dispatcher) return false
        if (transition != other.transition) return false
        if (precision != other.precision) return false
        if (bitmapConfig != other.bitmapConfig) return false
        if (allowHardware != other.allowHardware) return false
        if (allowRgb565 != other.allowRgb565) return false
        if (memoryCachePolicy != other.memoryCachePolicy) return false
        if (diskCachePolicy != other.diskCachePolicy) return false
        if (networkCachePolicy != other.networkCachePolicy) return false

        return true
    }

    /**
     * Null fields contribute 0 and int codes their own value. These are combined with the 31
     * multiplier in the same order as equals, so equal objects share a hash.
     */
    override fun hashCode(): Int {
        var result = lifecycle?.hashCode() ?: 0
        result = 31 * result + (sizeResolver?.hashCode() ?: 0)
        result = 31 * result + scale.hashCode()
        result = 31 * result + (dispatcher?.hashCode() ?: 0)
        result = 31 * result + (transition?.hashCode() ?: 0)
        result = 31 * result + precision.hashCode()
        result = 31 * result + (bitmapConfig?.hashCode() ?: 0)
        result = 31 * result + (allowHardware?.hashCode() ?: 0)
        result = 31 * result + (allowRgb565?.hashCode() ?: 0)
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }

    /**
     * The scale, precision and cache-policy codes go through lookup helpers so the output shows
     * names; null fields print as "null".
     */
    override fun toString(): String {
        return "DefinedRequestOptions(" +
            "lifecycle=$lifecycle, " +
            "sizeResolver=$sizeResolver, " +
            "scale=${k3.f.c(scale)}, " +
            "dispatcher=$dispatcher, " +
            "transition=$transition, " +
            "precision=${a0_2.h(precision)}, " +
            "bitmapConfig=$bitmapConfig, " +
            "allowHardware=$allowHardware, " +
            "allowRgb565=$allowRgb565, " +
            "memoryCachePolicy=${DialogStyles.cachePolicyName(memoryCachePolicy)}, " +
            "diskCachePolicy=${DialogStyles.cachePolicyName(diskCachePolicy)}, " +
            "networkCachePolicy=${DialogStyles.cachePolicyName(networkCachePolicy)}" +
            ")"
    }
}
