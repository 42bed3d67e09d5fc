/*
 * Checks the ads click limit with the repositories built through Koin under Robolectric, turning
 * prevention off by writing an older activation time straight into shared preferences.
 */
package app.collections2

import android.app.Application
import app.di3.ContextRepositoryProvider
import app.di3.RepositoryWrapperProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.CrashlyticsLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The pinned quote and ads prevention preferences as the app's Koin definitions build them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    private inline fun <reified T : Any> inject(): T = get(T::class.java)

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // FirebaseCrashlytics.getInstance needs a default FirebaseApp, so this runs before Koin
        // resolves the logger.
        FirebaseApp.initializeApp(app)
        startKoin {
            androidContext(app)
            modules(module {
                single { CrashlyticsLogger(FirebaseCrashlytics.getInstance()) }
                single(definition = ContextRepositoryProvider)
                single(definition = RepositoryWrapperProvider)
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun tooManyAdClicksHideAdsForFiveMinutes() {
        val ads = inject<AdsPreventionRepository>()
        ads.clickCount = 6
        // Six clicks still show ads; the seventh turns prevention on.
        assertTrue(ads.shouldDisplayAds())
        ads.clickCount = 7
        assertFalse(ads.shouldDisplayAds())
        // Asked again, it stays off, so prevention is not used up by one check.
        assertFalse(ads.shouldDisplayAds())

        // Six minutes, 360000 ms, is past the five-minute window.
        val sixMinutesAgo = System.currentTimeMillis() - 6 * 60 * 1000
        // commit writes synchronously, so the next check reads this model from the same
        // preferences.
        inject<PinnedQuotePreferences>().preferences.edit()
            .putString("pref_afp_model", """{"preventionActivated":true,"lastTimeStamp":$sixMinutesAgo}""").commit()
        assertTrue(ads.shouldDisplayAds())
        // Once the window has passed, ads show again and the click count is reset to 0.
        assertEquals(0, ads.clickCount)
    }
}
