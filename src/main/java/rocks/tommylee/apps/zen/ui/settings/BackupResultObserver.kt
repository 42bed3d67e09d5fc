/*
 * Shows each non-empty backup or restore message as a long toast, prefixed by the info title.
 */
package rocks.tommylee.apps.zen.ui.settings

import android.widget.Toast
import androidx.lifecycle.Observer
import rocks.tommylee.apps.zen.R

/** Shows a backup or restore result (moved out of app/cache/LiveDataObserver, kind 4). */
class BackupResultObserver(private val fragment: SettingsMainFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // Widening to String? lets a null posted despite the non-null type be skipped instead of
        // shown.
        val message: String? = value
        if (message != null) {
            if (message.isNotEmpty()) {
                val title = fragment.getString(R.string.dialog_title_info)
                val activity = fragment.requireActivity()
                Toast.makeText(activity, "$title: $message", Toast.LENGTH_LONG).show()
            }
        }
    }
}
