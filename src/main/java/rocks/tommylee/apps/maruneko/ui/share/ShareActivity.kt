package rocks.tommylee.apps.maruneko.ui.share

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.share.BitmapCopyListener
import app.share.BitmapShareSaver
import app.share2.CopyShareReceiver
import rocks.tommylee.apps.zen.R
import sharing.ShareOptions

/**
 * Draws the quote of the "BUNDLE_SHARE_OPTIONS" extra as an image (the author's photo behind the
 * quote, the author, the watermarks; the download link only when includeDownloadQR asks for it),
 * copies it from the window, saves it as a JPEG under the FileProvider authority and offers it to
 * the share chooser. For an image with text (includeDownloadQR false) the quote text goes along,
 * and the chosen target's broadcast to CopyShareReceiver puts it on the clipboard.
 */
class ShareActivity : AppCompatActivity() {

    private lateinit var options: ShareOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)
        @Suppress("DEPRECATION")
        options = intent.getSerializableExtra("BUNDLE_SHARE_OPTIONS") as ShareOptions

        // A photo missing from the assets leaves the background plain.
        val photo = runCatching {
            assets.open("authors/${options.backgroundId}.webp").use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
        findViewById<ImageView>(R.id.share_background)!!.setImageBitmap(photo)
        findViewById<TextView>(R.id.share_quote_text)!!.text = options.content
        findViewById<TextView>(R.id.share_author_name)!!.text = options.authorName
        findViewById<TextView>(R.id.share_text_watermark)!!.text = options.textWatermark
        findViewById<TextView>(R.id.share_url_watermark)!!.text =
            if (options.includeDownloadQR) options.urlWatermark else ""

        val card = findViewById<View>(R.id.share_card)!!
        // Runs once the card is laid out and drawn
        card.post { copy(card) }
    }

    private fun copy(card: View) {
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        card.getLocationInWindow(location)
        val area = Rect(location[0], location[1], location[0] + card.width, location[1] + card.height)
        val saver = BitmapShareSaver(this, options.authority) { uri -> share(uri) }
        val listener = BitmapCopyListener(
            { failed -> if (failed) finish() },
            { saver(it) },
            bitmap
        )
        PixelCopy.request(window, area, bitmap, listener, Handler(Looper.getMainLooper()))
    }

    private fun share(uri: Uri) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val title = getString(R.string.share_with_title)
        val chooser = if (options.includeDownloadQR) {
            Intent.createChooser(send, title)
        } else {
            val text = "${options.content} by ${options.authorName}\n\n${options.textWatermark}\n${options.urlWatermark}"
            send.putExtra(Intent.EXTRA_TEXT, text)
            val copyText = PendingIntent.getBroadcast(
                applicationContext,
                0,
                Intent(applicationContext, CopyShareReceiver::class.java).putExtra("share_item", text),
                // Mutable, so that the chooser can add the chosen component
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            Intent.createChooser(send, title, copyText.intentSender)
        }
        startActivity(chooser)
        finish()
    }
}
