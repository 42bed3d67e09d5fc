/*
 * Writes a bitmap as a quality-100 JPEG to a fixed file in the app's files directory, wraps the
 * file in a FileProvider content URI and passes it to onUriReady; if writing throws, the trace is
 * printed and no callback runs.
 */
package app.share

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import rocks.tommylee.apps.maruneko.ui.share.ShareActivity

class BitmapShareSaver(
  private val activity: ShareActivity,
  private val authority: String,
  private val onUriReady: (Uri) -> Unit
) : (Bitmap) -> Unit {

  override fun invoke(bm: Bitmap) {
    val context = activity.applicationContext
    val root = File(context.filesDir, "share_image_quote")

    if (!root.exists()) root.mkdirs()

    // A fixed name, so each call overwrites the previous image.
    val path = File(root.absolutePath, "share_quote.jpg")
    po.a_2.a("Create Directory Created : $path")

    try {
      FileOutputStream(path).use { out ->
        // compress the bitmap to our stream, specify the format and quality
        bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()
        out.close()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      return
    }
    val uri: Uri = FileProvider.getUriForFile(context, authority, path)
    onUriReady(uri)
  }
}
