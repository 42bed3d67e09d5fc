/*
 * Robolectric tests for the quote viewer and the pause page, using a Koin graph built from the
 * project's definitions, with every named dispatcher mapped to Dispatchers.Main. ViewerViewModel
 * is loaded through startWith under runBlocking with different QuoteTransport kinds, and the tests
 * check the resulting page list: pause pages, pinned flags, author filtering and lists restored
 * from storage. PauseViewModel comes from the factory definition and is idled before its state is
 * read. tearDown clears the static database and Koin so that each test starts a fresh graph.
 */
package app.ui.viewer

import ads.interstitial.InterstitialAdsUseCase
import android.app.Application
import android.os.Looper
import app.collections2.AdsPreventionRepository
import app.collections2.CollectionsRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.collections2.StorageRepository
import app.collections2.TodayRepository
import app.collections2.UserRepository
import app.di3.AnalyticsDefinition
import app.di3.AnalyticsTrackerDefinition
import com.google.firebase.analytics.FirebaseAnalytics
import app.di3.AppSingleDef
import app.di3.ApplicationServiceProvider
import app.di3.ContextRepositoryProvider
import app.di3.CrashlyticsDefinition
import app.di3.DiagnosticsProvider
import app.di3.PrimaryRepositoryDefinition
import app.di3.RepoPairProvider2
import app.di3.ReporterDefinition
import app.di3.RepositoryWrapperProvider
import app.di3.ServiceCompositionProvider
import app.di3.ServicePairProvider
import app.di3.ServiceWrapperProvider
import app.di3.ViewModelWithThreeRepos
import app.di3.ZenDbAndRepoProvider
import app.di3.ZenDbProvider
import app.di3.ZenDbSingleRepoProvider
import app.flags.RemoteFeatureManager
import app.pause.PauseFragment
import app.pause.PauseViewModel
import androidx.appcompat.app.AppCompatActivity
import logging.AnalyticsLogger
import org.robolectric.Robolectric
import app.settings.store.AppSettingsStore
import app.transport.QuoteTransport
import app.transport.TransportType
import billing.BillingRepository
import com.airbnb.lottie.LottieCompositionFactory
import com.google.firebase.FirebaseApp
import config.ConfigValidator
import config.RemoteConfigManager2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import logging.CrashlyticsLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.repository.database.ZenDB

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewerJobsTest {

    /**
     * Held so that tests resolve from this graph directly.
     */
    private lateinit var koin: Koin
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        // Built by the project's own definitions, as the app's module list does.
        koin = startKoin {
            androidContext(app)
            modules(module {
                single<BillingRepository>(definition = ApplicationServiceProvider)
                single<CoroutineDispatcher>(named("default")) { Dispatchers.Main }
                // "io" work also runs on the main looper, so database-backed loads advance under
                // the same idling as everything else.
                single<CoroutineDispatcher>(named("io")) { Dispatchers.Main }
                single<CoroutineScope> { MainScope() }
                single<UserRepository>(definition = ServiceCompositionProvider)
                single<ya.f>(definition = CrashlyticsDefinition)
                single<CrashlyticsLogger>(definition = ReporterDefinition)
                single<PinnedQuotePreferences>(definition = ContextRepositoryProvider)
                single<RemoteConfigManager2>(definition = DiagnosticsProvider)
                single<ConfigValidator>(definition = ServicePairProvider)
                single<RemoteFeatureManager>(definition = ServiceWrapperProvider)
                single<AppSettingsStore>(definition = AppSingleDef)
                single<ZenDB>(definition = ZenDbProvider)
                single { CollectionsRepository(get()) }
                single<QuoteRepository>(definition = ZenDbAndRepoProvider)
                single<StorageRepository>(definition = ZenDbSingleRepoProvider)
                single<TodayRepository>(definition = RepoPairProvider2)
                single<AdsPreventionRepository>(definition = RepositoryWrapperProvider)
                // The interstitial use case is registered under the "quote" name, so plain get()
                // calls for that type will not find it.
                single<InterstitialAdsUseCase>(named("quote"), definition = PrimaryRepositoryDefinition)
                // A factory definition, so every get() builds a new view model.
                factory(definition = ViewModelWithThreeRepos)
                single<FirebaseAnalytics>(definition = AnalyticsDefinition)
                single<AnalyticsLogger>(definition = AnalyticsTrackerDefinition)
            })
        }.koin
    }

    @After
    fun tearDown() {
        // The static database instance is cleared so that the next test's graph opens its own.
        ZenDB.instance?.close()
        ZenDB.instance = null
        stopKoin()
    }

    @Test
    fun givenQuotesLoadWithAPausePageEveryEighth() {
        val viewModel = ViewerViewModel()
        // Nine quotes with ids 1 to 9.
        val quotes = (1..9).map { QuoteUiModel(quoteId = it, content = "quote $it") }
        runBlocking {
            viewModel.startWith(QuoteTransport(TransportType.QUOTES.ordinal, quotes = quotes))
        }
        val pages = viewModel.quoteList.value!!.quoteList
        // Nine quotes plus one pause page make 10 pages. The pause takes index 8, after the first
        // eight quotes, which pushes quote 9 to index 9.
        assertEquals(10, pages.size)
        assertTrue(pages[8].isPause)
        assertEquals(9, pages[9].quote!!.quoteId)
    }

    @Test
    fun pausePageShowsAWorkingAnimationAndAPhraseWithoutAds() {
        val viewModel = koin.get<PauseViewModel>()
        // Idling lets the view model publish its first nativeAdState before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val model = viewModel.nativeAdState.value!!
        val phrases = app.resources.getStringArray(R.array.pause_phrases).toList()
        // The phrase must be one of the strings in the pause_phrases resource array.
        assertTrue(model.content.text in phrases)
        // fromAssetSync parses the asset on the spot, so a non-null value means the path names a
        // readable animation.
        assertNotNull(LottieCompositionFactory.fromAssetSync(app, model.content.animationPath).value)
        assertFalse(viewModel.adsEnabledState.value!!)
    }

    private fun load(transport: QuoteTransport): ViewerViewModel = ViewerViewModel().also {
        runBlocking { it.startWith(transport) }
    }

    /**
     * Pages without a quote, such as pause pages, are dropped, leaving only the quote models.
     */
    private fun ViewerViewModel.quotes() = quoteList.value!!.quoteList.mapNotNull { it.quote }

    @Test
    fun pinnedTransportOpensThePinFlaggedOrFreshQuotesWithoutAPin() {
        val repository = koin.get<QuoteRepository>()
        // Any quote the repository returns will do, as long as its id is stored as the pin.
        val pinned = runBlocking { repository.single(5) }
        koin.get<PinnedQuotePreferences>().pinnedQuoteId = pinned.quoteId
        // The pinned quote has to come first and carry the pinned flag.
        val withPin = load(QuoteTransport(TransportType.PINNED_QUOTE)).quotes()
        assertEquals(pinned.quoteId, withPin.first().quoteId)
        assertTrue(withPin.first().isPinned)

        // With -1 stored as the pin, the PINNED_QUOTE transport still has to fill the viewer, with
        // no quote marked as pinned.
        koin.get<PinnedQuotePreferences>().pinnedQuoteId = -1
        val fresh = load(QuoteTransport(TransportType.PINNED_QUOTE)).quotes()
        assertTrue(fresh.isNotEmpty())
        assertTrue(fresh.none { it.isPinned })
    }

    @Test
    fun authorAndStoredListTransports() {
        val author = runBlocking { koin.get<QuoteRepository>().single(5) }.author
        // The author transport filters by authorId, so every quote must share that author, and the
        // viewer title becomes the author's name.
        val byAuthor = load(QuoteTransport(TransportType.AUTHOR.ordinal, authorId = author.id))
        assertTrue(byAuthor.quotes().all { it.author.id == author.id })
        assertEquals(author.name, byAuthor.viewerState.value.title)

        val storage = koin.get<StorageRepository>()
        val saved = listOf(QuoteUiModel(quoteId = 7, content = "saved"))
        // The list is stored as JSON under the "search" key with the storage's own adapter, and
        // the SEARCH transport must read back exactly quote 7.
        runBlocking { storage.save("search", storage.quoteListAdapter.toJson(saved)) }
        assertEquals(listOf(7), load(QuoteTransport(TransportType.SEARCH)).quotes().map { it.quoteId })
        // Nothing is saved for tag search here, so that transport yields an empty list.
        assertTrue(load(QuoteTransport(TransportType.TAG_SEARCH)).quotes().isEmpty())
    }
}
