/*
 * Checks with Robolectric that only a free user gets an interstitial signal: one Koin graph, built
 * from the project's definitions, serves two runs of signals, first as a free user, then as pro.
 * Each run builds a fresh InterstitialAdsUseCase, records what its showSignalReader emits and
 * drives all queued main-looper work with idle.
 */
package ads.interstitial

import android.app.Application
import android.os.Looper
import app.billing2.Professional
import app.collections2.UserRepository
import app.di3.ApplicationServiceProvider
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
import kotlinx.coroutines.launch
import logging.CrashlyticsLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application keeps the manifest's application class out, so the test starts Koin itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialAdsUseCaseTest {

    @After
    fun tearDown() {
        // Koin is global; stopping it lets the next test call startKoin again.
        stopKoin()
    }

    @Test
    fun onlyFreeUsersCountTowardTheInterstitial() {
        val app = RuntimeEnvironment.getApplication()
        // Firebase gets its default app before Koin starts, so definitions resolved later can
        // reach it.
        FirebaseApp.initializeApp(app)
        val koin = startKoin {
            androidContext(app)
            modules(module {
                single<BillingRepository>(definition = ApplicationServiceProvider)
                // Dispatchers.Main runs on Robolectric's main looper, so the idle calls below
                // flush coroutine work.
                single<CoroutineDispatcher>(named("default")) { Dispatchers.Main }
                single<UserRepository>(definition = ServiceCompositionProvider)
                single<ya.f>(definition = CrashlyticsDefinition)
                single<CrashlyticsLogger>(definition = ReporterDefinition)
                single<RemoteConfigManager2>(definition = DiagnosticsProvider)
            })
        }.koin

        // Six actions pass the home limit of 5 from the shipped defaults, counted before the
        // interstitial flag is read.
        fun signals(pro: Boolean): List<Boolean> {
            // The Koin singletons outlive each run, so the second run's pro status replaces the
            // first's.
            koin.get<BillingRepository>().proStatus.value = Professional(pro)
            shadowOf(Looper.getMainLooper()).idle()
            val configs = koin.get<RemoteConfigManager2>()
            val useCase = InterstitialAdsUseCase(
                0, RemoteFeatureManager(configs), MainScope(),
                ConfigValidator(configs, koin.get()), Dispatchers.Main, koin.get()
            )
            val seen = mutableListOf<Boolean>()
            // seen collects every value emitted until the collector is cancelled after idle.
            val collector = MainScope().launch { useCase.showSignalReader.collect { seen += it } }
            repeat(6) { useCase.trackAndShow() }
            shadowOf(Looper.getMainLooper()).idle()
            collector.cancel()
            return seen
        }
        // Six actions give exactly one signal for a free user and none for pro.
        assertEquals(listOf(true), signals(pro = false))
        assertEquals(emptyList<Boolean>(), signals(pro = true))
    }
}
