/*
 * Robolectric tests for splash-time behaviour, using a Koin graph built from the project's
 * definitions with Dispatchers.Main as the "default" dispatcher. One test builds SplashViewModel
 * repeatedly to see the theme preference chosen before and after a write. Another builds an
 * InterstitialAdsUseCase over the remote config manager and watches its ads flag change once the
 * main looper runs. Koin is started before each test and stopped after it.
 */
package app.splash

import ads.interstitial.InterstitialAdsUseCase
import android.app.Application
import android.os.Looper
import app.collections2.PinnedQuotePreferences
import app.collections2.UserRepository
import app.di3.ApplicationServiceProvider
import app.di3.ContextRepositoryProvider
import app.di3.CrashlyticsDefinition
import app.di3.DiagnosticsProvider
import app.di3.ReporterDefinition
import app.di3.ServiceCompositionProvider
import app.flags.RemoteFeatureManager
import billing.BillingRepository
import com.google.firebase.FirebaseApp
import config.ConfigValidator
import config.RemoteConfigManager2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import logging.CrashlyticsLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashStartTest {

    /**
     * Kept so that tests resolve from this graph directly rather than through the global accessor.
     */
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        // Built by the project's own definitions, as the app's module list does.
        koin = startKoin {
            androidContext(app)
            modules(module {
                single<BillingRepository>(definition = ApplicationServiceProvider)
                single<CoroutineDispatcher>(named("default")) { Dispatchers.Main }
                single<UserRepository>(definition = ServiceCompositionProvider)
                single<ya.f>(definition = CrashlyticsDefinition)
                single<CrashlyticsLogger>(definition = ReporterDefinition)
                single<PinnedQuotePreferences>(definition = ContextRepositoryProvider)
                single<RemoteConfigManager2>(definition = DiagnosticsProvider)
            })
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each call builds a new view model and then idles the main looper, so that work it launches
     * on construction has finished before its state is read. The two koin.get() types are inferred
     * from the constructor.
     */
    private fun splashViewModel() = SplashViewModel(
        RuntimeEnvironment.getApplication(), koin.get(), koin.get()
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun logoFollowsTheThemePreference() {
        // No theme chosen yet counts as dark: the white logo.
        assertEquals(true, splashViewModel().isDarkTheme.value)

        // commit() writes synchronously, so the next view model built reads "light".
        koin.get<PinnedQuotePreferences>().sharedPreferences.edit()
            .putString("pref_theme_preference", "light").commit()
        assertEquals(false, splashViewModel().isDarkTheme.value)
    }

    @Test
    fun interstitialsWaitForTheRemoteFlagAndItsLimits() {
        val configs = koin.get<RemoteConfigManager2>()
        // The shipped defaults: the interstitial feature off, a home limit of 5.
        assertEquals(5L, configs.config.getLong("interstitial_home_count"))
        // The validator and the last argument come from the graph. The scope and the dispatcher
        // are the main ones, so the use case only advances when the looper is idled.
        val useCase = InterstitialAdsUseCase(
            0, RemoteFeatureManager(configs), MainScope(),
            ConfigValidator(configs, koin.get()), Dispatchers.Main, koin.get()
        )
        // Before the looper runs, adsAvailable still holds its initial true.
        assertTrue(useCase.adsAvailable.value)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the main looper has run, the use case has taken in the remote flag, which is off by
        // default, and the value drops to false.
        assertFalse(useCase.adsAvailable.value)
    }
}
