/*
 * Sets a loaded typeface on the splash title text and ignores the reason passed to q.
 */
package app.splash

import a3.d_2
import android.graphics.Typeface
import rocks.tommylee.apps.zen.ui.splash.SplashActivity

class SplashTypefaceCallback(private val activity: SplashActivity) : d_2() {

    override fun q(reason: Int) {
        // NOOP
    }

    override fun r(typeface: Typeface) {
        activity.binding.titleText.typeface = typeface
    }
}
