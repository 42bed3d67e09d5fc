package app.splash

import androidx.lifecycle.Observer
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.splash.SplashActivity

/**
 * The splash's branch of app.search.ResultObserver (its default kind), moved out of that file, which
 * stays out of the build until the search screen is in: the logo in white on the dark theme, else
 * in black.
 */
class SplashLogoObserver(private val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.binding.logo.setImageResource(R.drawable.logo_white_256px)
        } else {
            activity.binding.logo.setImageResource(R.drawable.logo_black_256px)
        }
    }
}
