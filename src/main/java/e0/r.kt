package e0

import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.BigTextStyle under its short name; b is the big text. Not a subclass, because
 * the style's own apply(builder) would hide the apply { } its callers use; s_2.h takes it.
 */
class r {

    var b: CharSequence? = null

    fun style(): NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle().bigText(b)
}
