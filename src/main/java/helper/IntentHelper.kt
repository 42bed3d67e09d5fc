package helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

object IntentHelper {
    /** Opens the url in the app that views it (a browser, the store); a null context does nothing. */
    fun startUrlIntent(context: Context?, url: String) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the link like any url. */
    @JvmStatic
    fun openLink(context: Context?, url: String) = startUrlIntent(context, url)

    /** Sends the text through the system chooser under the given title. */
    fun shareText(activity: FragmentActivity, subject: String, body: String, chooser: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        activity.startActivity(Intent.createChooser(intent, chooser))
    }
}
