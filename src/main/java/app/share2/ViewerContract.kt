/*
 * Opens ViewerActivity with the quote under BUNDLE_QUOTE_TRANSPORTER and reads back whether the
 * caller should refresh. parseResult gives null unless the result is RESULT_OK with an intent;
 * then it gives the TO_REFRESH flag, or false if that extra is absent.
 */
package app.share2

import android.app.Activity
import android.content.Intent
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import quote.QuoteTransport
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

class ViewerContract : ActivityResultContract<QuoteTransport, Boolean?>() {

    override fun createIntent(context: Context, input: QuoteTransport): Intent {
        val intent = Intent(context, ViewerActivity::class.java)
        intent.putExtra("BUNDLE_QUOTE_TRANSPORTER", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
        val refresh = intent?.getBooleanExtra("TO_REFRESH", false)

        return if (resultCode == Activity.RESULT_OK && refresh != null) {
            refresh
        } else {
            null
        }
    }

    companion object

}
