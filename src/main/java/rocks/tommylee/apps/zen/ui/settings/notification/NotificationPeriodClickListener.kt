package rocks.tommylee.apps.zen.ui.settings.notification

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference

/**
 * A period entry of the notification settings: navigates by [action] to that period's screen
 * (the afternoon's moved out of ActionDispatcher's default kind, the emergency's out of
 * CampaignActions' default kind; the evening's the same).
 */
class NotificationPeriodClickListener(private val fragment: NotificationSettings, private val action: Int) :
    Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val bundle = Bundle()
        NavHostFragment.findNavController(fragment).navigate(action, bundle, null)
        return true
    }
}
