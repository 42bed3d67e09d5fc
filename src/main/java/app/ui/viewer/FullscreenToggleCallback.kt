/*
 * Wraps ViewerActivity.applyFullscreen as a (Boolean) -> Unit so it can be passed around as a
 * function value.
 */
package app.ui.viewer

import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

class FullscreenToggleCallback(val activity: ViewerActivity) : (Boolean) -> Unit {
    override fun invoke(fullscreen: Boolean) {
        activity.applyFullscreen(fullscreen)
    }
}
