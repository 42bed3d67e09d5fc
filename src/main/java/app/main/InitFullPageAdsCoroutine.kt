/*
 * Loading starts in the constructor, and the result arrives later through the callback.
 */
package app.main

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import rocks.tommylee.apps.zen.MainActivity

/**
 * Loads the main screen's interstitial when an interstitial ad unit resolved; the loaded ad is
 * kept on the activity.
 */
class InitFullPageAdsCoroutine(private val activity: MainActivity) {
    init {
        // sourceUrl holds the ad unit id; when it is empty, no load happens and interstitialAd
        // keeps its value.
        val adUnitId = activity.getAdConfig().sourceUrl
        if (adUnitId.isNotEmpty()) {
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        // BindActionsCoroutine shows the ad it finds here.
                        activity.interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // Setting null on failure keeps an earlier ad from being shown.
                        activity.interstitialAd = null
                    }
                })
        }
    }
}
