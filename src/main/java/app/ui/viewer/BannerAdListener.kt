/*
 * Logs each banner ad lifecycle event, and counts each banner opening toward the view model's
 * engagement counter.
 */
package app.ui.viewer

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity
import logtree.Timber

class BannerAdListener(val activity: ViewerActivity) : AdListener() {
    override fun onAdClicked() {
        Timber.d("Banner clicked")
    }

    override fun onAdClosed() {
        Timber.d("Banner close")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.d("Banner failed")
    }

    override fun onAdLoaded() {
        Timber.d("Banner loaded")
    }

    override fun onAdOpened() {
        Timber.d("Banner opened")
        val counter = activity.viewModel.engagementCounter
        // A missing or finished counter is left alone; otherwise count rises by one and update is
        // called, so each opening adds exactly one.
        if (counter != null && !counter.isDone) {
            counter.count++
            counter.update()
        }
    }
}
