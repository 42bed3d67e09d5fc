/*
 * Handles the full-screen lifecycle of an interstitial ad for ViewerActivity. Once an ad is shown,
 * the activity's reference to it is cleared so that field no longer offers it. On dismissal a new
 * interstitial is requested in the activity's lifecycle scope; on success it is stored on the
 * activity with a new instance of this callback attached, which keeps the cycle of load, show and
 * reload going. Dismissal also adds one to the engagement counter when it exists and is not done.
 */
package app.ui.viewer

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity
import logtree.Timber

class FullscreenAdCallback(val activity: ViewerActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Timber.d("Ad was dismissed.")
        // Load the next interstitial ad
        activity.lifecycleScope.launch {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                activity.viewModel.interstitialAdUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("Interstitial load failed = %s", adError.message)
                        // After a failed load no ad is stored, so a later show through
                        // interstitialAd does nothing until another load succeeds.
                        activity.interstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Timber.d("Interstitial Ad is loaded.")
                        activity.interstitialAd = interstitialAd
                        // Attaching a new callback here is what makes the next dismissal load
                        // again.
                        interstitialAd.fullScreenContentCallback = FullscreenAdCallback(activity)
                    }
                }
            )
        }
        val counter = activity.viewModel.engagementCounter
        // The counter update runs at once, without waiting for the new ad to load.
        if (counter != null && !counter.isDone) {
            counter.count++
            counter.update()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.d("Ad failed to show.")
    }

    override fun onAdShowedFullScreenContent() {
        Timber.d("Ad showed fullscreen content.")
        activity.interstitialAd = null
    }
}
