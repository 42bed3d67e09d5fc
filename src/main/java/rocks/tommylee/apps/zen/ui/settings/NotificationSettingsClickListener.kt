/*
 * A click on the settings fragment's notification preference looks up that fragment's
 * NavController and follows one fixed navigation action.
 */
package rocks.tommylee.apps.zen.ui.settings

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import rocks.tommylee.apps.zen.R

/** The notification entry (moved out of MultiActionHandler, kind 5): navigates to NotificationSettings. */
class NotificationSettingsClickListener(private val fragment: SettingsMainFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // The bundle stays empty, so the destination receives no arguments.
        val bundle = Bundle()
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.action_settingsMainFragment_to_notificationSettings, bundle, null)
        // Returning true marks the click as handled.
        return true
    }
}
