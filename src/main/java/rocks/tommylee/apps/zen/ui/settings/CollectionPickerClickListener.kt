package rocks.tommylee.apps.zen.ui.settings

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import app.settings.dialogs.collectionPickerCoroutine
import kotlinx.coroutines.launch

/** The collection entry (moved out of ActionDispatcher, kind 6): the picker runs as a coroutine. */
class CollectionPickerClickListener(private val fragment: SettingsMainFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // The collection picker runs as a coroutine rather than blocking the click.
        fragment.lifecycleScope.launch { collectionPickerCoroutine(fragment) }
        return true
    }
}
