/*
 * Delegates to submitBitmap, giving the caller Glide's future bitmap for that photo id.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import app.image.submitBitmap
import com.bumptech.glide.request.FutureTarget

fun loadAuthorImage(context: Context, photoId: Any): FutureTarget<Bitmap> = submitBitmap(context, photoId)
