/*
 * Declares the app's Koin dependency graph as six private modules (ViewModels, repositories, the
 * database, interstitial ad use cases, core services and an application wrapper) and exposes them
 * with the shared appModule as one list. Definitions only describe how to build each object. Koin
 * resolves constructor arguments by type across every loaded module when an object is first
 * requested, so a binding may depend on one declared in another module. Within these six modules,
 * only the two createdAtStart singletons are built when Koin starts. Everything else is built
 * lazily on first lookup.
 */
package app.di3

import android.app.Application
import app.author.AuthorViewModel
import app.main.MainViewModel
import app.zen.ZenRepository
import app.quote.share.QuoteShareManager
import app.alarm.AlarmRepository
import app.collections2.AuthorRepository
import app.collections2.AdsPreventionRepository
import app.collections2.CollectionsRepository
import app.collections2.EasterEggRepository
import app.collections2.KoanRepository
import app.collections2.NotificationPreferenceRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuestionRepository
import app.collections2.QuoteRepository
import app.collections2.ScheduledTimeCheckRepository
import app.collections2.StorageRepository
import app.collections2.TodayRepository
import app.collections2.UserRepository
import app.collections2.VigilanceData
import app.collections2.ZenStaticConfig
import app.settings.dialogs.SettingsViewModel
import app.settings.store.AppSettingsStore
import notification.NotificationSettingsViewModel
import notification.NotificationOptionsViewModel
import app.ui.tag.TagViewModel
import app.splash.SplashViewModel
import app.zenlavel.ZenlaVelViewModel
import book.BookViewModel
import ui.intro.IntroViewModel
import app.collection.CollectionViewerViewModel
import app.collectionlist.CollectionViewModel
import app.koan.ui.KoanViewModel
import app.pause.PauseViewModel
import app.donation.DonationViewModel
import app.dashboard.DashboardViewModel
import app.ui.pager.AppViewModelFactory
import app.ui.viewer.ViewerViewModel
import app.ui.viewer.SingleViewerViewModel
import app.font.QuoteViewModel
import app.search.SearchViewModel
import debugmenu.DebugViewModel
import ixvelia.UpgradeViewModel
import bookmark.BookmarkViewModel
import app.scheduler.NotificationScheduler
import app.scheduler.NotificationWorkScheduler
import app.flags.RemoteFeatureManager
import config.RemoteConfigManager2
import config.ConfigValidator
import logging.AnalyticsLogger
import logging.CrashlyticsLogger
import billing.BillingRepository
import backup.BackupRepository
import app.startup.StartupManager
import app.ads.AdsRepository
import ads.interstitial.InterstitialAdsUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import rocks.tommylee.apps.zen.repository.database.ZenDB
import di.modules.appModule
import app.prefs.NotificationPrefs
import app.search.paged.SearchParams
import app.status.AppStatusService
import app.common.ApplicationWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * App-wide Koin modules
 */
object AppModules {

    /**
     * Each viewModel entry is a factory. Koin builds a fresh instance per ViewModelStoreOwner and
     * keeps it for that owner's lifetime, so screens share an instance only when they use the same
     * owner.
     */
    private val viewModelModule: Module = module {
        viewModel<MainViewModel>(definition = HomeViewModelDef)
        viewModel<UpgradeViewModel>(definition = ApplicationViewModelProvider)
        viewModel<DonationViewModel>(definition = ApplicationOnlyViewModelProvider)
        viewModel<BookmarkViewModel>(definition = ViewModelWithThreeRepos2)
        viewModel<DashboardViewModel>(definition = ViewModelWithFourRepos)
        viewModel<AppViewModelFactory>(definition = ViewModelApplicationOnlyProvider)
        // ViewerViewModel takes no constructor arguments, so it needs no other binding.
        viewModel<ViewerViewModel> { ViewerViewModel() }
        viewModel<SingleViewerViewModel>(definition = ViewModelWithFourDeps)
        viewModel<AuthorViewModel>(definition = ApplicationViewModelDefinition)
        viewModel<QuoteViewModel>(definition = SessionViewModelDefinition)
        viewModel<SearchViewModel>(definition = ProfileViewModelDefinition)
        viewModel<DebugViewModel>(definition = ListViewModelDefinition)
        // Inline definitions name each dependency's class with get(clazz = ...). A class that no
        // loaded module binds makes the lookup throw when this ViewModel is created, not when the
        // app starts.
        viewModel<SettingsViewModel> {
            SettingsViewModel(
                application = get(clazz = Application::class),
                backupRepository = get(clazz = BackupRepository::class),
                todayRepository = get(clazz = TodayRepository::class),
                sharedPreferenceRepository = get(clazz = PinnedQuotePreferences::class),
                quoteRepository = get(clazz = QuoteRepository::class),
                collectionsRepository = get(clazz = CollectionsRepository::class)
            )
        }
        viewModel<NotificationSettingsViewModel> {
            NotificationSettingsViewModel(
                app = get(clazz = Application::class),
                repo = get(clazz = NotificationPreferenceRepository::class),
                todayRepository = get(clazz = TodayRepository::class)
            )
        }
        // NotificationScheduler is declared in coreModule, so this ViewModel resolves dependencies
        // across module boundaries.
        viewModel<NotificationOptionsViewModel> {
            NotificationOptionsViewModel(
                app = get(clazz = Application::class),
                notificationPreferenceRepository = get(clazz = NotificationPreferenceRepository::class),
                scheduler = get(clazz = NotificationScheduler::class)
            )
        }
        viewModel<TagViewModel> {
            TagViewModel(
                application = get(clazz = Application::class),
                quoteRepository = get(clazz = QuoteRepository::class),
                storageRepository = get(clazz = StorageRepository::class)
            )
        }
        // RemoteConfigManager2 is a lazy singleton, so the first SplashViewModel creation builds
        // it unless something requested it earlier.
        viewModel<SplashViewModel> {
            SplashViewModel(
                application = get(clazz = Application::class),
                sharedPreferenceRepository = get(clazz = PinnedQuotePreferences::class),
                remoteConfigs = get(clazz = RemoteConfigManager2::class)
            )
        }
        viewModel<ZenlaVelViewModel>(definition = AppScopedViewModelDef)
        viewModel<BookViewModel>(definition = AppViewModelFactoryDef)
        viewModel<IntroViewModel>(definition = ZenPanelViewModelDef)
        viewModel<CollectionViewerViewModel>(definition = ViewModelWithRepository)
        viewModel<CollectionViewModel>(definition = ViewModelWithThreeDeps)
        // The name is fully qualified because the imported QuoteViewModel registered above is
        // app.font.QuoteViewModel. The two share a simple name but are separate bindings keyed by
        // class, and the bare get() infers its type from the constructor parameter.
        viewModel<app.quotes.QuoteViewModel> { app.quotes.QuoteViewModel(get()) }
        viewModel<KoanViewModel>(definition = ViewModelWithHelper)
        viewModel<PauseViewModel>(definition = ViewModelWithThreeRepos)
    }

    /**
     * Each single yields one instance per Koin container, created on first request and reused for
     * every later lookup.
     */
    private val repositoryModule: Module = module {
        // createdAtStart makes Koin construct StartupManager while starting, so its constructor
        // runs before any screen asks for it, and a failure there surfaces at launch.
        single<StartupManager>(createdAtStart = true) { StartupManager(androidContext()) }
        single<PinnedQuotePreferences>(definition = ContextRepositoryProvider)
        single<AuthorRepository>(definition = ZenDbRepositoryProvider)
        single<QuoteRepository>(definition = ZenDbAndRepoProvider)
        single<StorageRepository>(definition = ZenDbSingleRepoProvider)
        // androidContext() returns the Context given when Koin was started and throws if none was
        // given.
        single<AdsRepository> { AdsRepository(androidContext()) }
        single<TodayRepository>(definition = RepoPairProvider2)
        single<BillingRepository>(definition = ApplicationServiceProvider)

        // This binding is also eager, so every singleton its definition resolves is pulled forward
        // to Koin start as well.
        single<AdsPreventionRepository>(createdAtStart = true, definition = RepositoryWrapperProvider)

        // db = get() resolves by the declared parameter type, as in the QuestionRepository and
        // KoanRepository lines below. If that type is bound as a single, as ZenDB is, all three
        // share one instance.
        single<CollectionsRepository> { CollectionsRepository(db = get()) }
        single<VigilanceData> { VigilanceData() }
        single<QuestionRepository> { QuestionRepository(db = get()) }
        single<KoanRepository> { KoanRepository(db = get()) }
        single<EasterEggRepository> { EasterEggRepository() }

        single<NotificationPreferenceRepository>(definition = ContextSingleDef)
        single<NotificationPrefs>(definition = ContextServiceProvider)

        single<AppSettingsStore>(definition = AppSingleDef)

        single<ZenStaticConfig>(definition = EmptySingleDef)

        single<ScheduledTimeCheckRepository>(definition = DefaultSingleDef)
        // androidApplication() casts the started context to Application, so Koin must have been
        // started with an Application rather than some other Context.
        single<AlarmRepository> { AlarmRepository(androidApplication()) }

        single<ZenRepository> { ZenRepository(get()) }

        single<UserRepository>(definition = ServiceCompositionProvider)
        single<QuoteShareManager>(definition = ApplicationRepositoryProvider)
        single<BackupRepository>(definition = BackupRepositoryProvider)
        single<SearchParams>(definition = RepoPairProvider)
        single<AppStatusService>(definition = ServiceWithReposProvider)
    }

    /**
     * The ZenDB single gives one database instance to every definition that requests ZenDB.
     */
    private val databaseModule: Module = module {
        single<ZenDB>(definition = ZenDbProvider)
    }

    /**
     * These are two singletons of the same type, told apart only by their qualifier. Callers must
     * pass named("quote") or named("home"), and an unqualified lookup of InterstitialAdsUseCase
     * matches neither.
     */
    private val featureModule: Module = module {
        single<InterstitialAdsUseCase>(named("quote"), definition = PrimaryRepositoryDefinition)
        single<InterstitialAdsUseCase>(named("home"), definition = SecondaryRepositoryDefinition)
    }

    private val coreModule: Module = module {
        single<RemoteConfigManager2>(definition = DiagnosticsProvider)
        single<ConfigValidator>(definition = ServicePairProvider)

        single<RemoteFeatureManager>(definition = ServiceWrapperProvider)

        single<androidx.work.WorkManager>(definition = ContextPreferencesProvider)

        single<FirebaseAnalytics>(definition = AnalyticsDefinition)

        single<ya.f>(definition = CrashlyticsDefinition)

        single<CrashlyticsLogger>(definition = ReporterDefinition)

        single<AnalyticsLogger>(definition = AnalyticsTrackerDefinition)

        single<NotificationScheduler>(definition = ManagerDefinition)

        single<NotificationWorkScheduler>(definition = ResourceRepositoryProvider)

        // Koin holds one unqualified CoroutineScope for the whole container. Every class that
        // injects it shares the same scope, and cancelling it affects them all.
        single<CoroutineScope>(definition = CoroutineScopeProvider)

        // Dispatchers are bound by name. The main dispatcher is registered as
        // MainCoroutineDispatcher, so its lookup must use that type with named("main"), while "io"
        // and "default" are looked up as CoroutineDispatcher. Each definition returns the
        // process-wide kotlinx dispatcher object rather than a new one.
        single<CoroutineDispatcher>(named("io")) { Dispatchers.IO }
        single<MainCoroutineDispatcher>(named("main")) { Dispatchers.Main }
        single<CoroutineDispatcher>(named("default")) { Dispatchers.Default }
    }

    private val applicationSingletonModule: Module = module {
        single<ApplicationWrapper>(definition = ApplicationSingleton)
    }

    @JvmField
    val appModules: ArrayList<Module> = ArrayList<Module>().apply {
        // appModule from di.modules goes ahead of the six private modules. Lookups search every
        // loaded module regardless of its position in this list.
        add(appModule)
        addAll(
            listOf(
                viewModelModule,
                featureModule,
                repositoryModule,
                databaseModule,
                coreModule,
                applicationSingletonModule
            )
        )
    }
}
