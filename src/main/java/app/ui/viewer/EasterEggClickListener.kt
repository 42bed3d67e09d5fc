/*
 * Opens the easter egg's url when its animation view is tapped; requireContext throws if the
 * fragment is no longer attached then.
 */
package app.ui.viewer

import android.view.View
import app.collections2.EasterEggModel
import helper.IntentHelper

/** Opens the easter egg's link. */
internal class EasterEggClickListener(
    private val fragment: ViewerSingleFragment,
    private val easterEgg: EasterEggModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        IntentHelper.openLink(fragment.requireContext(), easterEgg.url)
    }
}
