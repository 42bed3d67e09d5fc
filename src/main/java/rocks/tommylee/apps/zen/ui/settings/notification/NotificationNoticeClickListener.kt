/*
 * Opens a one-button info dialog about notifications when the notice entry of NotificationSettings
 * is tapped.
 */
package rocks.tommylee.apps.zen.ui.settings.notification

import androidx.preference.Preference
import com.afollestad.materialdialogs.MaterialDialog
import rocks.tommylee.apps.zen.R

/** The notice entry (moved out of MultiActionHandler, its else kind): the info dialog about notifications. */
class NotificationNoticeClickListener(private val fragment: NotificationSettings) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // requireContext throws IllegalStateException if the fragment has no context at tap time.
        val dialog = MaterialDialog(fragment.requireContext())
        dialog.icon(R.drawable.mn_ic_info_circle_24dp)
        dialog.title(R.string.notification_notice_title_about_notification)
        dialog.message(R.string.notification_notice_message_about_notification)
        dialog.positiveButton(R.string.dialog_i_understand)
        dialog.show()
        // True marks the click handled, so the preference skips its default handling such as
        // fragment or intent launch.
        return true
    }
}
