/*
 * Builds the settings screen from an XML preference resource and attaches a listener to each keyed
 * preference, some as inline lambdas and others as listener classes that take this fragment.
 * Backup and restore go through two document launchers registered when the fragment is
 * constructed. Each picked URI starts a coroutine in the view model's scope; a cancelled pick
 * yields a null URI and does nothing. Results come back through the view model's backupResult,
 * which is observed from onCreate.
 */
package rocks.tommylee.apps.zen.ui.settings

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.dialog.MaterialDialogBuilder
import app.settings.dialogs.SettingsViewModel
import app.settings.dialogs.TtsRecommendDialog
import app.settings.dialogs.startBackupCoroutine
import app.settings.dialogs.startRestoreCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R
import theme.applyTheme

/**
 * The settings tab: theme, sharing, the sticky pin, text-to-speech, the quote collection, backup
 * and restore, tell a friend and the way to the notification settings.
 */
class SettingsMainFragment : PreferenceFragmentCompat() {

    /**
     * Koin resolves this lazily on first access, so the listeners obtain it only when they run.
     */
    val viewModel: SettingsViewModel by viewModel()

    /** Asks where to write a backup (the suggested file name in), then writes it there. */
    val backupLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri: Uri? ->
            uri?.let { viewModel.viewModelScope.launch { startBackupCoroutine(viewModel, it) } }
        }

    /** Asks for a backup file, then restores from it. */
    val restoreLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.let { viewModel.viewModelScope.launch { startRestoreCoroutine(viewModel, it) } }
        }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must run before the lookups below. findPreference returns null for keys missing
        // from the inflated resource, and the safe calls then skip that listener.
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)

        // Applies the chosen theme at once; returning true lets the preference store the new
        // value.
        findPreference<Preference>("pref_theme_preference")?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                applyTheme(newValue as String?)
                true
            }
        // A change listener rather than a click listener, so StickyPinSwitchListener receives the
        // switch's new value and always accepts it.
        findPreference<Preference>("pref_pinning_sticky_quote")?.onPreferenceChangeListener = StickyPinSwitchListener(this)
        findPreference<Preference>("pref_tts_recommend")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                MaterialDialogBuilder().show(requireContext(), TtsRecommendDialog)
                true
            }
        findPreference<Preference>("pref_collection")?.onPreferenceClickListener = CollectionPickerClickListener(this)
        findPreference<Preference>("pref_backup")?.onPreferenceClickListener = BackupDialogClickListener(this)
        findPreference<Preference>("pref_restore")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                // The picker offers only JSON documents, matching the type the backup launcher
                // writes.
                restoreLauncher.launch(arrayOf("application/json"))
                true
            }
        findPreference<Preference>("pref_notification")?.onPreferenceClickListener = NotificationSettingsClickListener(this)
        findPreference<Preference>("pref_tell_a_friend")?.onPreferenceClickListener = TellAFriendClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, results arrive only while it is at least started,
        // and the observer is removed when the fragment is destroyed.
        viewModel.backupResult.observe(this, BackupResultObserver(this))
    }
}
