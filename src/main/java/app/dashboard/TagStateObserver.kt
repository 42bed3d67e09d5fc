package app.dashboard

import androidx.lifecycle.Observer
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

/**
 * kind picks the handler and the target type; kind 2 reapplies the viewer's menu visibility on a
 * page change.
 */
class TagStateObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val activity = target as ViewerActivity
                activity.updateMenuVisibility()
            }
        }
    }
}
