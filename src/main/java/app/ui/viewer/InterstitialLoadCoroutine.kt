/*
 * Loads an interstitial ad for the viewer activity and keeps it in the activity's interstitialAd
 * field. A failed load clears that field, and a loaded ad gets a FullscreenAdCallback bound to the
 * activity. The file also aliases the page change listener type.
 */
package app.ui.viewer

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import logtree.Timber
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

/** Loads the first interstitial ad; each dismissal loads the next (FullscreenAdCallback). */
fun ViewerActivity.loadInterstitial() {
    InterstitialAd.load(
        this,
        viewModel.interstitialAdUnitId,
        AdRequest.Builder().build(),
        object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.d("Interstitial load failed = %s", adError.message)
                interstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The callback parameter shadows the activity's field, so the qualified this is
                // needed to store the ad on the activity.
                this@loadInterstitial.interstitialAd = interstitialAd
                interstitialAd.fullScreenContentCallback = FullscreenAdCallback(this@loadInterstitial)
            }
        }
    )
}

/** The page change listener under the name the viewer registers. */
typealias ViewPagerPageListener = ViewerPagerPageListener
