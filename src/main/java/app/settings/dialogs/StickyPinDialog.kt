/*
 * Configures a dialog builder for the sticky pin prompt. It sets the title and message strings,
 * assigns DisableStickyPinAction next to the no label and EnableStickyPinAction next to the ok
 * label, then sets further builder fields.
 */
package app.settings.dialogs

import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment

class StickyPinDialog(private val fragment: SettingsMainFragment) : (id.a_2) -> Unit {
    override fun invoke(builder: id.a_2)  {
            with (builder) {
                o()
                u(R.string.dialog_sticky_pin_title)
                n0 = l().getString(R.string.dialog_sticky_pin_message)
                DisableStickyPinAction(
                    fragment
                ).also {
                    k0 = l().getString(R.string.confirmation_no)
                    X = it
                }
                // The builder itself is passed so the enable action can show its toast through it.
                EnableStickyPinAction(
                    fragment, builder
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
