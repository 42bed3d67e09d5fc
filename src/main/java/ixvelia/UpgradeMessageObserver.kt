/*
 * Observer that opens the text of each unhandled message event through the activity's openMessage.
 * A repeat delivery of the same event opens nothing.
 */
package ixvelia

import androidx.lifecycle.d0
import app.util2.ValueHolder
import intents.openMessage
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

class UpgradeMessageObserver<T>(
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
                // The content must be a String; another type fails the cast.
                activity.openMessage(content as String)
            }
        }
    }
}
