package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget

/**
 * Starts loading the author's photo from the bundled assets; get() on the result blocks, so call
 * it off the main thread.
 */
fun submitBitmap(context: Context, photoId: Any): FutureTarget<Bitmap> =
    Glide.with(context)
        .asBitmap()
        .load(Uri.parse("file:///android_asset/authors/$photoId.webp"))
        .submit()
