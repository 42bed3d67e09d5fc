/*
 * Configures a dialog builder for the text-to-speech recommendation in the same shape as
 * StickyPinDialog, with DismissAction beside the no label and OpenTtsSettingsAction beside the ok
 * label.
 */
package app.settings.dialogs

import rocks.tommylee.apps.zen.R

object TtsRecommendDialog : (id.a_2) -> Unit {
    override fun invoke(builder: id.a_2) {
            builder.o()
            with(builder) {
                u(R.string.tts_recommend_title)
                n0 = l().getString(R.string.tts_recommend_content)
                DismissAction.also {
                    k0 = l().getString(R.string.confirmation_no)
                    X = it
                }
                // The builder is the action's dialog, so the settings screen is started from it.
                OpenTtsSettingsAction(
                    dialog = this@with
                ).also {
                    j0 = l().getString(R.string.confirmation_ok)
                    W = it
                }
            }
            builder.s()
            // negative button style
            builder.b0 = 2
            builder.Z = true
            builder.a0 = true

    }

}
