/*
 * Tries to open the system text-to-speech settings screen from the dialog, and shows an error
 * toast if that fails.
 */
package app.settings.dialogs

import android.content.Intent
import rocks.tommylee.apps.zen.R

class OpenTtsSettingsAction(private val dialog: id.a_2) : () -> Unit {
    override fun invoke() {
        with (dialog) {
            val intent = Intent()
            // Any exception is caught, such as no activity matching the action; the toast is
            // skipped when there is no context.
            try {
                intent.action = "com.android.settings.TTS_SETTINGS"
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                context?.let {
                    val msg = getString(R.string.tts_error_opening)
                    showToast(it, msg)
                }
            }
        }
    }
}
