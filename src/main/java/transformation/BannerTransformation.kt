/*
 * Glide hands transform the loaded bitmap; the disk cache key, equals and hashCode all include
 * sampling, so instances share cached output only when sampling matches.
 */
package transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Softens a banner image: it is scaled down by [sampling] and back up to the requested size.
 */
class BannerTransformation(private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division can reach 0 on small images, so coerceAtLeast keeps each side at least
        // one pixel: width 3 with sampling 4 gives 1.
        val small = Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width / sampling).coerceAtLeast(1),
            (toTransform.height / sampling).coerceAtLeast(1),
            true,
        )
        // Stretched to exactly outWidth by outHeight.
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transformation.BannerTransformation$sampling".toByteArray())
    }

    override fun equals(other: Any?) = other is BannerTransformation && other.sampling == sampling

    override fun hashCode() = "transformation.BannerTransformation".hashCode() + sampling
}
