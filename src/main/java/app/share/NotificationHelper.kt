/*
 * Registers notification channels and channel groups with the system NotificationManager. Every
 * channel gets default importance, a badge, lights, vibration, private lock-screen visibility and
 * a Do Not Disturb bypass flag. Create a group before any channel that names it.
 */
package app.share

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color

class NotificationHelper(context: Context) : ContextWrapper(context) {

    private var notificationManager: NotificationManager = baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Wait 100 ms, vibrate 300 ms, then pause 500 ms.
     */
    private val vibrationPattern = longArrayOf(100, 300, 500)

    fun createChannel(
        id: String, name: String,
        description: String,
        group: String
    ) {
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
        channel.setShowBadge(true)
        channel.setVibrationPattern(vibrationPattern)
        channel.setDescription(description)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setBypassDnd(true)
        channel.setGroup(group)
        channel.setLightColor(Color.GRAY)
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
        // For an id that already exists, the system updates only the name, description and a few
        // other fields, and ignores the rest.
        notificationManager.createNotificationChannel(channel)
    }

    fun createChannelGroup(id: String, name: String) {
        val group = NotificationChannelGroup(id, name)
        notificationManager.createNotificationChannelGroup(group)
    }
}
