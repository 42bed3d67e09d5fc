/*
 * Bundles the fallback settings for an image request into one immutable value. It holds the
 * dispatcher, the transition, a precision code, the bitmap config, the hardware and RGB_565
 * permissions, three optional drawables, and memory, disk and network cache-policy codes. Equality
 * and hashing cover all twelve fields, and toString turns the int codes into readable names
 * through helper lookups.
 */
package imagerequest

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import cj.a0_2
import cj.o0_2
import cj.y_2
import styles.DialogStyles

/** Default request options. */
public class DefaultRequestOptions(
    public val dispatcher: y_2 = o0_2.b,
    public val transition: n3.c_2 = n3.b_2.a,
    // precision and the cache policies are stored as int codes
    public val precision: Int = 3,
    public val bitmapConfig: Bitmap.Config = Bitmap.Config.HARDWARE,
    public val allowHardware: Boolean = true,
    public val allowRgb565: Boolean = false,
    public val placeholder: Drawable? = null,
    public val error: Drawable? = null,
    public val fallback: Drawable? = null,
    public val memoryCachePolicy: Int = 1,
    public val diskCachePolicy: Int = 1,
    public val networkCachePolicy: Int = 1
) {

    /**
     * Two instances are equal only when all twelve constructor values match; the identity check
     * first skips the field walk when both are the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultRequestOptions) return false

        if (dispatcher != other.dispatcher) return false
        if (transition != other.transition) return false
        if (precision != other.precision) return false
        if (bitmapConfig != other.bitmapConfig) return false
        if (allowHardware != other.allowHardware) return false
        if (allowRgb565 != other.allowRgb565) return false
        if (placeholder != other.placeholder) return false
        if (error != other.error) return false
        if (fallback != other.fallback) return false
        if (memoryCachePolicy != other.memoryCachePolicy) return false
        if (diskCachePolicy != other.diskCachePolicy) return false
        if (networkCachePolicy != other.networkCachePolicy) return false

        return true
    }

    /**
     * Folds the fields with the 31 multiplier in the same order equals compares them, so equal
     * objects hash alike. Absent drawables add 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = dispatcher.hashCode()
        result = 31 * result + transition.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }

    /**
     * The int codes go through lookup helpers rather than being printed raw, so precision and the
     * three cache policies appear as names.
     */
    override fun toString(): String {
        return "DefaultRequestOptions(" +
            "dispatcher=$dispatcher, " +
            "transition=$transition, " +
            "precision=${a0_2.h(precision)}, " +
            "bitmapConfig=$bitmapConfig, " +
            "allowHardware=$allowHardware, " +
            "allowRgb565=$allowRgb565, " +
            "placeholder=$placeholder, " +
            "error=$error, " +
            "fallback=$fallback, " +
            "memoryCachePolicy=${DialogStyles.cachePolicyName(memoryCachePolicy)}, " +
            "diskCachePolicy=${DialogStyles.cachePolicyName(diskCachePolicy)}, " +
            "networkCachePolicy=${DialogStyles.cachePolicyName(networkCachePolicy)}" +
            ")"
    }

    public companion object {
        /**
         * A single shared instance holding every constructor default.
         */
        public val m = DefaultRequestOptions()
    }
}
