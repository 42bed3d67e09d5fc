/*
 * Checks that, with the remote-config interstitial flag on, the main screen shows an interstitial
 * already set on it when it comes back to the foreground. The flag is written straight into Remote
 * Config's config map and restored afterwards. A test interstitial with a counting callback is set
 * on the activity.
 */
package rocks.tommylee.apps.zen

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

@RunWith(AppStartRunner::class)
class MainInterstitialTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun withTheFlagOnTheMainScreenShowsItsLoadedInterstitialWhenItIsBackOnScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleMainLooper(15)
        val main = controller.get()
        // The stand-in loads no ad.
        assertNull(main.interstitialAd)
        // The flag is read again each time the main screen resumes.
        val configs = FirebaseRemoteConfig.getInstance().f.container!!.configs
        val flag = configs.get("feature_interstitial_ads")
        configs.put("feature_interstitial_ads", "true")

        var shown = 0
        main.interstitialAd = InterstitialAd.loadedForTest().apply {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    shown++
                }
            }
        }
        // The full pause-to-resume cycle reaches the resume that reads the flag again, and exactly
        // one show is expected.
        controller.pause().stop().restart().start().resume()
        idleMainLooper(15)
        // The old value is put back before the assertion, so a failed count still leaves the
        // config as it was found.
        configs.put("feature_interstitial_ads", flag)
        assertEquals(1, shown)
    }
}
