package rocks.tommylee.apps.zen

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.edit
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.collections2.AdsPreventionRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.collections2.ScheduledTimeCheckRepository
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import hooks.ActivityHook
import hooks.NotificationHolder
import hooks.ProcessHook
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.main.AppLifecycleCallbacks
import app.main.UglyCategoryIdFixCoroutine
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.scheduler.NotificationSource
import app.share.NotificationHelper
import app.share.TimeUtils
import theme.applyTheme
import app.ui.toast.ToastStyle

/**
 * Zen application class.
 */
class App : Application() {

    /**
     * Called when the application is starting, before any activity, service,
     * or receiver objects (excluding content providers) have been created.
     */
    override fun onCreate() {
        super.onCreate()
        // Koin has to start first: the injected properties below resolve lazily on first access,
        // and preferences is first read a few steps later.
        startKoinInit()
        initializeMobileAds()
        initializeNotification()

        // Reads the last update time of the installed package
        try {
            packageManager.getPackageInfo(packageName, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
        }

        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this)) // Register the callbacks

        // setting the theme from the saved preference
        applyTheme(preferences.sharedPreferences.getString("pref_theme_preference", "dark"))

        // Customizing the toast colors
        ToastStyle.helper.apply {
            successColor = R.color.custom_success_color
            errorColor = R.color.custom_error_color
            deleteColor = R.color.custom_delete_color
            warningColor = R.color.custom_warning_color
            infoColor = R.color.custom_info_color
        }

        // A stored 0 means no version was saved yet. Any stored value below 15 is raised to 15,
        // e.g. 12 becomes 15, while 20 stays 20.
        val prevVersionCode = preferences.sharedPreferences.getInt("pref_last_known_app_version", 0)
        if (prevVersionCode == 0) {
            preferences.sharedPreferences.edit { putInt("pref_last_known_app_version", 15) }
        } else if (prevVersionCode < 15) {
            preferences.sharedPreferences.edit { putInt("pref_last_known_app_version", 15) }
        }

        // category join is  a bit ugly, so we fix it here
        MainScope().launch {
            // The coroutine is launched on the main scope without being awaited, so the
            // notification and scheduling steps below do not wait for it.
            app.main.UglyCategoryIdFixCoroutine(notifier)
        }

        updateNotifications()

        schedulePeriodicCheckers()
    }

    /**
     * This workManager is the injected ScheduledTimeCheckRepository, not the androidx WorkManager
     * used in schedulePeriodicCheckers.
     */
    private fun updateNotifications() {
        // Initiates the default worker check for updating the notifications
        workManager.initiateChecks(NotificationSource.DEFAULT_WORKER)
    }

    private fun schedulePeriodicCheckers() {
        // Build a PeriodicWorkRequest to run the worker every 1 hours.
        // The interval time can be adjusted as per requirements.
        val repeatInterval: Long = 1
        val repeatIntervalTimeUnit = TimeUnit.HOURS
        // With a 1 hour period and 15 minute flex, each run falls within the last 15 minutes of
        // its period, roughly 45 to 60 minutes after the period starts.
        val flexInterval: Long = 15
        val flexIntervalTimeUnit = TimeUnit.MINUTES
        // The start time is captured at each app start, but under KEEP an already scheduled
        // request keeps its own input data, so this value only takes effect when no such work
        // exists yet.
        val data = workDataOf("WORK_START_TIME" to TimeUtils.startTime())

        val periodicWorkerRequestBuilder =
                PeriodicWorkRequestBuilder<PeriodicCheckNotifierWorker2>(
                        repeatInterval,
                        repeatIntervalTimeUnit,
                        flexInterval,
                        flexIntervalTimeUnit
                )
                        .addTag("PERIODIC_CHECKER_WORK")
                        .setInputData(data)

        val periodicWorkRequest = periodicWorkerRequestBuilder.build()

        // obtains an instance of WorkManager using the current application context
        WorkManager.getInstance(this)
                // Then, we will enqueue a PeriodicWorkRequest using WorkManager
                // The name 'PERIODIC_CHECKER_UNIQUE_NAME' is used to identify this work request
                // and 'KEEP' policy ensures that if a work request with the same name is already
                // scheduled, the new one will not replace it
                .enqueueUniquePeriodicWork(
                        "PERIODIC_CHECKER_UNIQUE_NAME",
                        ExistingPeriodicWorkPolicy.KEEP,
                        periodicWorkRequest
                )
    }

    private fun initializeNotification() {
        // creating channel groups
        val helper: NotificationHelper = NotificationHelper(this)
        // Each group is created before the channel that names it, and the group id passed to
        // createChannel must match this string exactly.
        helper.createChannelGroup(
                "default_group_notification",
                "Zen Enso: Morning"
        )

        // creating notification channel for Morning notifications
        helper.createChannel(
                // creating notification channel
                "morning_notification",
                "Morning notification nudge",
                "Your daily notification wisdom nudge",
                "default_group_notification"
        )

        // creating channel groups
        helper.createChannelGroup(
                "default_group_pin_notification",
                "Zen Enso: Pinned"
        )

        // creating notification channel for Pinned notifications
        helper.createChannel(
                // creating notification channel
                "pinned_notification",
                "Pinned quote",
                "The selected quote you pinned in the app or might made sticky",
                "default_group_pin_notification"
        )

        // creating channel groups
        helper.createChannelGroup(
                "default_group_normal_notification",
                "Zen Enso: Podium"
        )

        // creating notification channel for normal notifications
        helper.createChannel(
                // creating notification channel
                "normal_notification",
                "Notification",
                "Normal channel",
                "default_group_normal_notification"
        )

        NotificationHolder.activityHook = ActivityHook(this)
        NotificationHolder.processHook = ProcessHook(this)
        // The hook list is created only when absent, so an existing list survives repeated calls,
        // while both hooks above are replaced every time.
        if (NotificationHolder.hooks == null) {
            NotificationHolder.hooks = mutableListOf()
        }

    }

    /**
     * Starts the Koin dependency injection framework.
     */
    private fun startKoinInit() {
        startKoin {
            // Koin logging is verbose only in debug builds and silent in release.
            androidLogger(
                    if (BuildConfig.DEBUG)
                        Level.DEBUG
                    else
                        Level.NONE
            )
            androidContext(this@App)
            modules(appModule)
        }
    }

    private fun initializeMobileAds() {
        val testDeviceIds =
                arrayListOf(
                        "406177FCEA1AA3DFAFBDC3FE82104E7F",
                        "9B71B6DA2ECF37D6469D538B66DDE610",
                        "B3EEABB8EE11C2BE770B684D95219ECB"
                )

        // Set your test devices. Check your logcat output for the hashed device ID to
        // get test ads on a physical device.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        // The request configuration is set before initialize, so the test device ids already apply
        // to the first ad requests.
        MobileAds.setRequestConfiguration(configuration)

        MobileAds.initialize(this)
        // Ad audio plays at a tenth of the app volume, on a scale from 0 to 1.
        MobileAds.setAppVolume(0.1f)
    }

    /**
     * These resolve through Koin only on first access, so none may be touched before startKoinInit
     * has run.
     */
    val preferences by inject<PinnedQuotePreferences>()
    val settings by inject<AdsPreventionRepository>()
    val notifier by inject<QuoteRepository>()
    val workManager by inject<ScheduledTimeCheckRepository>()

    /**
     * Companion object for the App class.
     */
    companion object {

    }
}
