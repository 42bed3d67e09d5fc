package app.main

import androidx.lifecycle.k0_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.MainActivity

/**
 * Started by the main screen once it is up: while the screen is started, shows its loaded
 * interstitial whenever the view model says that one is available (as the viewer's
 * observeSuspendCoroutine does).
 */
class BindActionsCoroutine(private val activity: MainActivity) {
    init {
        activity.lifecycleScope.launch {
            k0_2.b0(activity) {
                activity.getAdConfig().interstitialAds.collect { state ->
                    // Nothing is shown while no ad is loaded.
                    if (state.isAvailable) {
                        activity.interstitialAd?.show(activity)
                    }
                }
            }
        }
    }
}
