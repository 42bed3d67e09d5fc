package rocks.tommylee.apps.zen.ui.settings

import androidx.preference.Preference
import helper.IntentHelper
import rocks.tommylee.apps.zen.R

/** The tell-a-friend entry (moved out of MultiCallback): shares the app's text through the chooser. */
class TellAFriendClickListener(private val fragment: SettingsMainFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the preference is clicked.
        IntentHelper.shareText(fragment.requireActivity(), fragment.getString(
                R.string.tell_a_friend_text_subject),
                fragment.getString(R.string.tell_a_friend_text_body),
                fragment.getString(R.string.tell_a_friend_sent_to))
        return true
    }
}
