package app.share2

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import e.a_2
import quote.QuoteTransport
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

class ViewerContract : a_2<QuoteTransport, Boolean?>() {

    override fun a(activity: ComponentActivity, input: QuoteTransport): Intent {
        val intent = Intent(activity, ViewerActivity::class.java)
        intent.putExtra("BUNDLE_QUOTE_TRANSPORTER", input)
        return intent
    }

    /**
     * Gives the TO_REFRESH flag only on RESULT_OK with a result intent; a cancel or a missing
     * intent gives null, not false.
     */
    override fun c(intent: Intent?, resultCode: Int): Boolean? {
        val refresh = intent?.getBooleanExtra("TO_REFRESH", false)

        return if (resultCode == Activity.RESULT_OK && refresh != null) {
            refresh
        } else {
            null
        }
    }

    companion object

}
