package e0

import android.app.PendingIntent
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Action under its short name.
 */
class p_2(icon: Int, title: CharSequence?, intent: PendingIntent?) : NotificationCompat.Action(icon, title, intent)
