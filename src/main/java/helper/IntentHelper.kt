package helper

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentHelper {
    /** Opens the url in the app that views it (a browser, the store); a null context does nothing. */
    fun startUrlIntent(context: Context?, url: String) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
