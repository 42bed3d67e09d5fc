/*
 * Starts a coroutine on the viewer activity's lifecycle scope for each LiveData value, binding the
 * new ViewerData.
 */
package app.collection

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.viewer.observeBindingsCoroutine
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity
import viewermodel.ViewerData

/**
 * kind picks the handler and the target type; kind 3 shows the viewer's pages.
 */
class TagResultsObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The when has only an else branch, so any kind casts the target to ViewerActivity and the
        // value to ViewerData, and a wrong type throws ClassCastException.
        when (kind) {
            else -> {
                val activity = target as ViewerActivity
                val data = value as ViewerData
                activity.lifecycleScope.launch { activity.observeBindingsCoroutine(data) }
            }
        }
    }
}
