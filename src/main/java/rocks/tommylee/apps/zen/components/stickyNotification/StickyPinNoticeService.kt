/*
 * Keeps a chosen quote pinned as an ongoing foreground notification. Callers go through
 * startService, which sends the quote as a parcelable extra. onStartCommand copies each intent's
 * extras into a Message and hands it to ServiceHandler. That handler runs on a background
 * HandlerThread created in onCreate and quit in onDestroy. It builds the notification with a tap
 * intent to ViewerActivity, a dismiss action routed through StopStickyNotificationBroadcast and a
 * delete intent routed back into this service, then calls startForeground.
 */
package rocks.tommylee.apps.zen.components.stickyNotification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import app.collections2.PinnedQuotePreferences
import format.formatQuoteText
import androidx.core.app.NotificationCompat
import imageloader.loadAuthorImageTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R
import logtree.Timber
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

class StickyPinNoticeService : Service(), KoinComponent {
    private val pinnedQuotePreferences: PinnedQuotePreferences by inject()

    private val mainHandler = Handler()

    /**
     * Created in onCreate, which runs before any onStartCommand, so it is set by the time messages
     * are posted; the null checks only satisfy the declared type.
     */
    private var handler: ServiceHandler? = null


    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        debugLog("onCreate")
        // A dedicated background-priority thread does the notification work, including the author
        // image load, off the main thread; its looper feeds ServiceHandler.
        val handlerThread = HandlerThread(
            "ServiceStartArguments",
            Process.THREAD_PRIORITY_BACKGROUND
        ).apply { start() }
        handler = ServiceHandler(handlerThread.looper)
    }

    override fun onDestroy() {
        debugLog("onDestroy called")
        // quitSafely lets messages already due finish before the looper stops, and then the thread
        // ends.
        handler?.looper?.quitSafely()
    }

    /**
     * # onStartCommand
     *
     * 1. Stop the service when the intent asks for it via the stop extra
     * 2. Pass the intent extras on to the handler to update the notification
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        debugLog("onStartCommand")

        val message = handler?.obtainMessage()?.apply { arg1 = startId }

        // START_STICKY lets the system restart the service with a null intent, which this let
        // skips, so no message is posted then.
        intent?.let {
            if (intent.extras != null && intent.hasExtra("BUNDLE_KEY_STOP_STICKY_PIN")) {
                val stopService = intent.getBooleanExtra("BUNDLE_KEY_STOP_STICKY_PIN", true)
                debugLog("To stop? $stopService")
                // A stop intent carries only the boolean, so the message posted after stopSelf
                // holds no BUNDLE_QUOTE and the handler builds nothing from it.
                if (stopService) {
                    stopSelf()
                }
            }
            // If extras are null, msg.data reads back as an empty Bundle, which handleMessage
            // ignores.
            message?.data = it.extras
            message?.let { msg -> handler?.sendMessage(msg) }
        }
        return START_STICKY
    }

    /**
     * messageQueue for showing notification
     */
    @SuppressLint("RestrictedApi")
    inner class ServiceHandler(looper: Looper) : Handler(looper) {

        /**
         * Runs on the background thread one message at a time, so a second quote waits until the
         * previous notification has been posted.
         */
        override fun handleMessage(msg: Message) {
            val data = msg.data
            if (!data.isEmpty) {
                val quoteModel: QuoteUiModel? = data.getParcelable("BUNDLE_QUOTE")

                debugLog("Quote = $quoteModel")

                quoteModel?.let {
                    val resultIntent = Intent(applicationContext, ViewerActivity::class.java)
                    val resultPendingIntent: PendingIntent?

                    resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    resultIntent.putExtra("NOTIFICATION_INTENT_STICK_PIN", true)

                    TaskStackBuilder.create(applicationContext).run {
                        addNextIntentWithParentStack(resultIntent)
                        // FLAG_IMMUTABLE is required on Android 12 and later; FLAG_UPDATE_CURRENT
                        // refreshes the extras of the existing request-code-1 intent. Request code 1
                        // keeps it apart from the daily notifications' viewer intent (code 0).
                        resultPendingIntent = getPendingIntent(
                            1,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }

                    // Delete intent: swiping the notification away starts this service again with
                    // the stop extra set, which onStartCommand turns into stopSelf.
                    // FLAG_CANCEL_CURRENT replaces any earlier pending intent under request code
                    // 1001.
                    val intent = Intent(applicationContext, StickyPinNoticeService::class.java)
                    intent.putExtra("BUNDLE_KEY_STOP_STICKY_PIN", true)
                    val stopPendingIntent =
                        PendingIntent.getService(
                            this@StickyPinNoticeService,
                            1001,
                            intent,
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                    // Dismiss action: it goes through the receiver, which calls stopService,
                    // instead of going straight to the service.
                    val stopBroadcastIntent =
                        Intent(applicationContext, StopStickyNotificationBroadcast::class.java)
                    stopBroadcastIntent.putExtra(
                        "BUNDLE_KEY_STOP_STICKY_PIN", true
                    )
                    // Request code 1 keeps it apart from the sticky notification's dismiss
                    // broadcast (code 0), whose extras would otherwise replace these.
                    val stopBroadcastPendingIntent = PendingIntent.getBroadcast(
                        applicationContext, 1, stopBroadcastIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    val authorImage = it.author.photoId

                    // Runs on the handler thread, not the main thread; any exception from loading
                    // or from get() falls back to the bundled mn_unknown_person drawable.
                    val authorBitmapIcon: Bitmap = try {
                        Timber.d("loadAuthorImage bitmap")
                        val futureTarget = loadAuthorImageTarget(applicationContext, authorImage)
                        futureTarget.get()
                    } catch (e: Exception) {
                        Timber.d("loadAuthorImage bitmap exception")
                        e.printStackTrace()
                        BitmapFactory.decodeResource(
                            applicationContext.resources,
                            R.drawable.mn_unknown_person
                        )
                    }

                    val notificationBuilder = NotificationCompat.Builder(applicationContext, "pinned_notification").apply {
                        setContentTitle(
                            applicationContext.getString(
                                R.string.notification_title_pinned,
                                it.author.name
                            )
                        )
                        setContentText(it.content.formatQuoteText())
                        setPriority(1)
                        setStyle(NotificationCompat.BigTextStyle().bigText(it.content.formatQuoteText()))
                        setContentIntent(resultPendingIntent)
                        setSmallIcon(R.drawable.mn_ic_pin_angle)
                        setLargeIcon(authorBitmapIcon)
                        setForegroundServiceBehavior(1)
                        // Delete the pin
                        addAction(
                            NotificationCompat.Action(
                                R.drawable.mn_ic_close_circle_outline,
                                applicationContext.getString(R.string.dialog_dismiss),
                                stopBroadcastPendingIntent
                            )
                        )
                        setSilent(true)
                        setDeleteIntent(stopPendingIntent)
                        // Notification.FLAG_ONGOING_EVENT
                        setOngoing(true)
                    }
                    val notification = notificationBuilder.build()

                    // Promotes the service to foreground, using the quote's id as the notification
                    // id; the startForegroundService call in startService requires this call soon
                    // after start.
                    startForeground(it.quoteId, notification)
                }
            }
        }
    }

    companion object {
        fun debugLog(text: String) {
            // Each call builds a new scope with its own SupervisorJob and keeps no reference to
            // it, so nothing cancels these log launches.
            CoroutineScope(SupervisorJob() + cj.o0_2.b).launch {
                Timber.d("Sticky Pin notification: $text")
            }
        }

        /**
         * A null quote only logs. The service is never started without BUNDLE_QUOTE, because the
         * handler calls startForeground only when that extra is present.
         */
        fun startService(context: Context?, quote: QuoteUiModel?) {
            if (quote != null) {
                val serviceIntent = Intent(context, StickyPinNoticeService::class.java)
                serviceIntent.putExtra("BUNDLE_QUOTE", quote)
                context?.startForegroundService(serviceIntent)
            } else {
                debugLog("Cannot start due to empty today model")
            }
        }

        /**
         * Stopping leads to onDestroy, which quits the handler thread.
         */
        fun stopService(context: Context?) {
            debugLog("Stopping sticky service")
            val serviceIntent = Intent(context, StickyPinNoticeService::class.java)
            context?.stopService(serviceIntent)
        }
    }
}
