package rocks.tommylee.apps.zen.ui.settings

import androidx.preference.Preference
import app.settings.dialogs.BackupCategoryChosenListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import rocks.tommylee.apps.zen.R

/**
 * The backup entry (moved out of ZenCallbackAdapter, kind 6): a multiple choice of what to back
 * up; OK hands the choice to BackupCategoryChosenListener.
 */
class BackupDialogClickListener(private val fragment: SettingsMainFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // Both backup options start checked.
        val initialSelection = intArrayOf(0, 1)
        val dialog = MaterialDialog(fragment.requireContext())
        dialog.title(R.string.dialog_backup_title)
        dialog.message(R.string.dialog_backup_message)
        dialog.listItemsMultiChoice(
            R.array.backup_options,
            initialSelection = initialSelection,
            selection = BackupCategoryChosenListener(fragment)
        )
        dialog.positiveButton(R.string.dialog_ok)
        dialog.negativeButton(R.string.dialog_no)
        dialog.show()
        return true
    }
}
