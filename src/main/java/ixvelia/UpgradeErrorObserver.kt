/*
 * Observer that reports each unhandled billing error event to the activity's crash logger as a
 * non-fatal, listing the response code and debug message. An event already handled, or a null
 * event, logs nothing.
 */
package ixvelia

import androidx.lifecycle.d0
import app.util2.ValueHolder
import billing.BillingResponse
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

class UpgradeErrorObserver<T>(
    private val activity: UpgradeActivity
) : d0 {
    override fun a(ev: Any?) {
        val event = ev as ValueHolder<T>?
        if (event != null) {
            // An event's content is handed out only once.
            val content = if (event.handled) {
                null
            } else {
                event.handled = true
                event.value
            }
            if (content != null) {
                // The content must be a BillingResponse; any other type fails this cast.
                val response = content as BillingResponse
                activity.crashLogger.logNonFatal(
                    RuntimeException("Upgrade billing result issue"),
                    listOf(
                        "Error Code: " + response.code,
                        "Debug message: " + response.message
                    )
                )
            }
        }
    }
}
