package ui.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.settings.notification.NotificationSettings

/** The notification settings on their own screen, opened by the intro's "set timing" button. */
class NotificationOptionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_options)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.notification_options_container, NotificationSettings())
                .commit()
        }
    }
}
