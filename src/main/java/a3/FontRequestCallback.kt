package a3

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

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

    companion object {
        /** Shows the author's photo [photoId] from the bundled assets in [view]. */
        @JvmStatic
        fun n(view: ImageView, photoId: Int) {
            Glide.with(view)
                .load(Uri.parse("file:///android_asset/authors/$photoId.webp"))
                .into(view)
        }
    }
}
