/*
 * Stops services from notification actions: a true BUNDLE_KEY_STOP_STICKY_NOTIFICATION stops
 * StickyNoticeService and a true BUNDLE_KEY_STOP_STICKY_PIN stops StickyPinNoticeService; one
 * intent may trigger both, and a missing or false key does nothing.
 */
package rocks.tommylee.apps.zen.components.stickyNotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class StopStickyNotificationBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.let {
            val isStopStickyNotification = it.containsKey("BUNDLE_KEY_STOP_STICKY_NOTIFICATION")
            val isStopStickyPin = it.containsKey("BUNDLE_KEY_STOP_STICKY_PIN")
            if (isStopStickyNotification && it.getBoolean("BUNDLE_KEY_STOP_STICKY_NOTIFICATION"))
                StickyNoticeService.stopSticky(context)
            if (isStopStickyPin && it.getBoolean("BUNDLE_KEY_STOP_STICKY_PIN"))
                StickyPinNoticeService.stopService(context)
        }
    }
}
