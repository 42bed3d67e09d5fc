/*
 * Starts the pinned-quote and sticky quote services through their companion helpers, then checks
 * their foreground notifications and Dismiss actions. Before each test, Firebase is initialized
 * and Koin gets a Crashlytics logger and the context repository. foregroundNotification takes the
 * next service start the app recorded, creates and starts that service, and polls until it posts a
 * notification. dismiss takes the intent from the notification's only action and passes it to the
 * stop receiver.
 */
package rocks.tommylee.apps.zen.components.stickyNotification

import android.app.Application
import android.app.Notification
import android.app.Service
import android.content.Intent
import app.di3.ContextRepositoryProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.CrashlyticsLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import period.DeliveryPeriod
import rocks.tommylee.apps.maruneko.model.AuthorUiModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/**
 * The sticky daily-quote service and the pinned-quote service: each posts its ongoing
 * notification, and its Dismiss action stops that service, not the other.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickyServicesTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The quote id 7 is also the expected notification id, and the author name and text appear in
     * the asserted titles and body.
     */
    private val quote = QuoteUiModel(quoteId = 7, content = "Be here now", author = AuthorUiModel(id = 3, name = "Ram Dass", photoId = 3))

    @Before
    fun start() {
        FirebaseApp.initializeApp(app)
        startKoin {
            androidContext(app)
            modules(module {
                single { CrashlyticsLogger(FirebaseCrashlytics.getInstance()) }
                single(definition = ContextRepositoryProvider)
            })
        }
    }

    @After
    fun stop() = stopKoin()

    /** Starts the service with the intent its companion sends and waits for its notification. */
    private fun foregroundNotification(service: Class<out Service>): Notification {
        val started = shadowOf(app).nextStartedService
        assertEquals(service.name, started.component!!.className)
        // startCommand(0, 1) passes no flags and start id 1.
        val controller = Robolectric.buildService(service, started).create().startCommand(0, 1)
        val shadow = shadowOf(controller.get())
        // Up to 100 waits of 50 ms (5 s), since startCommand does not post the notification at
        // once. Once it is posted, the remaining rounds skip the sleep.
        repeat(100) { if (shadow.lastForegroundNotification == null) Thread.sleep(50) }
        assertEquals(quote.quoteId, shadow.lastForegroundNotificationId)
        return shadow.lastForegroundNotification
    }

    private fun dismiss(notification: Notification) {
        // single requires the notification to carry exactly one action, the Dismiss one.
        val dismissIntent = shadowOf(notification.actions.single().actionIntent).savedIntent
        StopStickyNotificationBroadcast().onReceive(app, dismissIntent)
    }

    @Test
    fun eachServicePostsItsOngoingQuoteAndDismissStopsOnlyThatService() {
        StickyPinNoticeService.startService(app, quote)
        val pinned = foregroundNotification(StickyPinNoticeService::class.java)
        // The pinned service is started and checked first, so its recorded start is taken before
        // the sticky service's start is queued.
        StickyNoticeService.startSticky(app, quote, DeliveryPeriod.EVENING)
        val sticky = foregroundNotification(StickyNoticeService::class.java)

        assertEquals("Ram Dass · Evening", shadowOf(sticky).contentTitle)
        assertEquals("Pinned: Ram Dass", shadowOf(pinned).contentTitle)
        assertEquals("“Be here now”", shadowOf(pinned).contentText)
        assertTrue(shadowOf(sticky).isOngoing && shadowOf(pinned).isOngoing)
        assertTrue(shadowOf(pinned.contentIntent).savedIntent.getBooleanExtra("NOTIFICATION_INTENT_STICK_PIN", false))

        dismiss(pinned)
        // Stops are recorded in order, so each check reads the stop caused by the dismiss just
        // before it.
        assertEquals(StickyPinNoticeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        dismiss(sticky)
        assertEquals(StickyNoticeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
