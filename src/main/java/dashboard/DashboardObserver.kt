package dashboard

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

/**
 * kind picks the handler and the target type; kind 2 shows the viewer quote's pin state on the
 * pin fab.
 */
class DashboardObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val activity = target as ViewerActivity
                val quote = value as QuoteUiModel?
                val icon = if (quote?.isPinned == true) R.drawable.mn_ic_pin_angle_fill else R.drawable.mn_ic_pin_angle
                activity.binding.fabPin.setImageDrawable(ContextCompat.getDrawable(activity, icon))
            }
        }
    }
}
