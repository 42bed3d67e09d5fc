/*
 * Collects the view model's viewerState inside a block passed to k0_2.b0, putting each state's
 * title on the action bar and showing the stored interstitial when the state asks for one.
 */
package app.ui.viewer

import androidx.lifecycle.k0_2
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

// Observe VM state (title, interstitial ads)
suspend fun ViewerActivity.observeSuspendCoroutine() {
    k0_2.b0(this) {
        viewModel.viewerState.collect { state ->
            supportActionBar?.title = state.title
            // With no loaded interstitial the safe call skips showing, so that request is dropped
            // and not queued.
            if (state.showInterstitial) {
                interstitialAd?.show(this@observeSuspendCoroutine)
            }
        }
    }
}
