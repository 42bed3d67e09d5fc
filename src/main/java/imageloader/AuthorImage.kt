/*
 * Passes photoId to submitBitmap and returns Glide's FutureTarget bitmap handle unchanged.
 */
package imageloader

import android.content.Context
import android.graphics.Bitmap
import app.image.submitBitmap
import com.bumptech.glide.request.FutureTarget

fun loadAuthorImageTarget(context: Context, photoId: Any): FutureTarget<Bitmap> = submitBitmap(context, photoId)
