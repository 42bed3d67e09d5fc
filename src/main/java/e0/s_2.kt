package e0

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder under its short names: d title, c text, h style, f large icon,
 * e(mask, value) a notification flag, a() build; j priority, g content intent, s the notification's
 * small icon and delete intent, b the actions, p the foreground service behavior, t silent.
 */
class s_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    fun d(title: CharSequence?) = setContentTitle(title)

    fun c(text: CharSequence?) = setContentText(text)

    fun h(style: r) = setStyle(style.style())

    fun f(icon: Bitmap?) = setLargeIcon(icon)

    fun e(mask: Int, value: Boolean) {
        when (mask) {
            Notification.FLAG_ONGOING_EVENT -> setOngoing(value)
            Notification.FLAG_ONLY_ALERT_ONCE -> setOnlyAlertOnce(value)
            Notification.FLAG_AUTO_CANCEL -> setAutoCancel(value)
        }
    }

    fun a(): Notification = build()

    var j: Int
        get() = priority
        set(value) { setPriority(value) }

    var g: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    val s = NotificationFields()

    val b: ArrayList<NotificationCompat.Action> get() = mActions

    var p: Int
        get() = foregroundServiceBehavior
        set(value) { setForegroundServiceBehavior(value) }

    var t: Boolean = false
        set(value) {
            field = value
            setSilent(value)
        }

    inner class NotificationFields {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }

        var deleteIntent: PendingIntent? = null
            set(value) {
                field = value
                setDeleteIntent(value)
            }
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** limitCharSequenceLength: text cut to 5120 characters. */
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
