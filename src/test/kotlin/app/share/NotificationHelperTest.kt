/*
 * Checks that NotificationHelper creates a channel group and a channel assigned to it. It also
 * checks that the channel ends up at default importance, since the test never passes an importance
 * itself.
 */
package app.share

import android.app.Application
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationHelperTest {

    @Test
    fun channelJoinsItsGroup() {
        val context = RuntimeEnvironment.getApplication()
        val helper = NotificationHelper(context)
        // The group is created first so that the channel's group id refers to an existing group.
        helper.createChannelGroup("default_group_notification", "Zen Enso: Morning")
        helper.createChannel("morning_notification", "Morning notification nudge", "Your daily notification wisdom nudge", "default_group_notification")

        val manager = context.getSystemService(NotificationManager::class.java)!!
        val channel = manager.getNotificationChannel("morning_notification")
        assertEquals("default_group_notification", channel.group)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)
        // The group's display name must come back unchanged from the system manager.
        assertEquals("Zen Enso: Morning", manager.getNotificationChannelGroup("default_group_notification").name)
    }
}
