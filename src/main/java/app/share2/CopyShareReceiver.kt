/*
 * Runs after a share target is picked: it copies the shared text, a blank line and the source
 * string to the clipboard, and shows a success toast only when the chosen component's text
 * contains "facebook".
 */
package app.share2

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import rocks.tommylee.apps.zen.R
import app.utils.CommonUtils

class CopyShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra becomes the text "null" here, as toString on null does.
        val chosenComponent = intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT).toString()
        val message = intent?.extras?.get("share_item").toString()

        val finalMessage = message + " \n\n" + CommonUtils.trimToEmpty(context?.getString(R.string.facebook_clipboard_source))

        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("source", finalMessage)
        clipboard.setPrimaryClip(clip)

        if (chosenComponent.contains("facebook")) {
            Toast.makeText(context, context!!.getString(R.string.facebook_copy_success), Toast.LENGTH_LONG).show()
        }
    }
}
