package app.main

import app.collections2.AdsPreventionRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import rocks.tommylee.apps.zen.MainActivity

/**
 * The main screen's banner events: a click counts toward the ad-click guard, a failed load hides
 * the banner.
 */
class BannerAdListener(private val activity: MainActivity) : AdListener() {
    override fun onAdClicked() {
        AdsPreventionRepository.log("Main - banner clicked")
        activity.getAdConfig().userSession?.let { ads ->
            ads.clickCount += 1
            ads.shouldDisplayAds()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdsPreventionRepository.log("Main - banner failed: ${error.message}")
    }
}
