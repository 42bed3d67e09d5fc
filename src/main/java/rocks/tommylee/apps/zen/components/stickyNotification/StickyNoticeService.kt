/*
 * Runs a started service that shows a quote passed in by startSticky as an ongoing foreground
 * notification. onStartCommand forwards each intent's extras to a ServiceHandler that runs on a
 * background HandlerThread created in onCreate. The handler reads the quote and delivery period,
 * loads the author's image with a drawable fallback, builds the notification and calls
 * startForeground with the quote's id. The delete intent sends a stop flag back to this service,
 * which then calls stopSelf, while the dismiss action sends the flag to
 * StopStickyNotificationBroadcast. onDestroy quits the handler thread's looper.
 */
package rocks.tommylee.apps.zen.components.stickyNotification

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import format.normalizeText
import media.loadAuthorImage
import app.collections2.PinnedQuotePreferences
import schedule.DeliveryPeriod
import strings.capitalizeWords
import logtree.Timber
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

class StickyNoticeService : Service(), KoinComponent {

    private val preferences: PinnedQuotePreferences by inject()

    /**
     * Set in onCreate and used by onStartCommand, which the system calls only after onCreate.
     */
    private var serviceHandler: ServiceHandler? = null

    private val mainThreadHandler = Handler()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        debugLog("onCreate")
        // Init serviceHandler using a background thread.
        HandlerThread(
            "ServiceStartArguments",
            Process.THREAD_PRIORITY_BACKGROUND,
        ).apply { start() }.also {
            // The thread has to be started before looper is read, because a HandlerThread that is
            // not yet alive returns a null looper.
            serviceHandler = ServiceHandler(it.looper)
        }
    }

    override fun onDestroy() {
        debugLog("onDestroy called")
        // quitSafely lets messages that are already due finish, then ends the background thread;
        // later sendMessage calls on this handler return false.
        serviceHandler?.looper?.quitSafely()
    }

    /**
     * Once [startSticky] is called -- run [onStartCommand] to handle command for service
     * The start ID is a unique integer that represents a specific request to start
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        debugLog("onStartCommand")
        // obtainMessage takes a pooled Message that already targets serviceHandler.
        serviceHandler?.obtainMessage()?.also { msg ->
            msg.arg1 = startId
            // A null intent, which a START_STICKY restart can deliver, sends no message, so no
            // notification is rebuilt.
            intent?.let {
                if (it.extras != null) {
                    if (it.hasExtra("BUNDLE_KEY_STOP_STICKY_NOTIFICATION")) {
                        // Because hasExtra was checked first, the default of true applies only
                        // when the extra exists but is not a boolean.
                        val canStopSticky = it.getBooleanExtra(
                            "BUNDLE_KEY_STOP_STICKY_NOTIFICATION",
                            true
                        )
                        debugLog(text = "To stop? $canStopSticky")

                        if (canStopSticky) {
                            // stopSelf does not return early, so the extras are still posted
                            // below; a stop intent carries no quote, so handleMessage builds
                            // nothing from it.
                            stopSelf()
                        }
                    }
                }
                // The extras may be null; Message.getData then creates an empty Bundle, and
                // handleMessage skips it through the isEmpty check.
                msg.data = it.extras
                serviceHandler?.sendMessage(msg)
            }
        }
        // Keep service running until it is explicitly stopped
        return START_STICKY
    }

    /**
     * This extension is declared inside the service, so it can only be called with the service in
     * scope, as in the image fallback below; decodeResource returns null when the resource cannot
     * be decoded as a bitmap.
     */
    fun Context.getBitmapFromRes(
        @DrawableRes drawableId: Int,
    ) = BitmapFactory.decodeResource(
        this.resources,
        drawableId,
    )

    /**
     * Runs on the background HandlerThread, so the image load and the notification build stay off
     * the main thread.
     */
    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val bundle = msg.data
            if (!bundle.isEmpty) {
                val quoteModel = bundle.getParcelable<QuoteUiModel>("BUNDLE_QUOTE")
                // The as DeliveryPeriod? cast turns a missing key into null, which the title
                // replaces with Latest; a value of another type would throw ClassCastException.
                val notiPeriod = bundle["BUNDLE_NOTIFICATION_PERIOD"] as DeliveryPeriod?
                debugLog("Quote = $quoteModel")
                quoteModel?.let { qm ->
                    val notiDestination =
                        Intent(applicationContext, ViewerActivity::class.java).apply {
                            // With CLEAR_TOP, an existing ViewerActivity in the task has the
                            // activities above it cleared instead of a new copy being stacked on
                            // top.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra("NOTIFICATION_INTENT_FROM", true)
                        }

                    // With request code 0 and UPDATE_CURRENT, each rebuild updates the extras of
                    // the same pending intent instead of creating another one.
                    val intendedPendingIntent = TaskStackBuilder.create(applicationContext).run {
                        // Adds the back stack
                        addNextIntentWithParentStack(notiDestination)
                        // Gets a PendingIntent containing the entire back stack
                        getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    }

                    val stopStickyIntent = Intent(
                        applicationContext,
                        StickyNoticeService::class.java,
                    ).apply {
                        putExtra("BUNDLE_KEY_STOP_STICKY_NOTIFICATION", true)
                    }

                    // CANCEL_CURRENT cancels any earlier pending intent with this request code and
                    // intent before creating a fresh one.
                    val stopStickyPendingIntent = PendingIntent.getService(
                        this@StickyNoticeService,
                        1001,
                        stopStickyIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )

                    val stopStickyBroadcastIntent = Intent(
                        applicationContext,
                        StopStickyNotificationBroadcast::class.java,
                    ).apply {
                        putExtra("BUNDLE_KEY_STOP_STICKY_NOTIFICATION", true)
                    }

                    val stopStickyBroadcastPendingIntent = PendingIntent.getBroadcast(
                        applicationContext,
                        0,
                        stopStickyBroadcastIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )

                    val author = qm.author
                    val profilePhotoId = author.photoId
                    // Any exception from loading or from get() falls back to the mn_unknown_person
                    // drawable, so the notification still gets a large icon.
                    val daily =
                        try {
                            Timber.d("loadAuthorImage bitmap")
                            loadAuthorImage(applicationContext, profilePhotoId).get()
                        } catch (e: Exception) {
                            Timber.d("loadAuthorImage bitmap exception")
                            e.printStackTrace()
                            this@StickyNoticeService.applicationContext.getBitmapFromRes(R.drawable.mn_unknown_person)
                        }

                    val notificationBuilder = NotificationCompat.Builder(
                        applicationContext,
                        "morning_notification"
                    ).apply {
                            // With no period in the extras, the second format argument is the
                            // literal Latest, and the author name is always the first argument.
                            setContentTitle(
                                applicationContext.getString(
                                    R.string.notification_sticky_title,
                                    author.name,
                                    // capitalize the period name string
                                    notiPeriod?.name?.capitalizeWords() ?: "Latest",
                                )
                            )
                            setContentText(
                                qm.content.normalizeText()
                            )
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                            setContentIntent(intendedPendingIntent)
                            setStyle(
                                NotificationCompat.BigTextStyle().bigText(
                                    qm.content.normalizeText()
                                )
                            )
                            setSmallIcon(R.drawable.mn_ic_baseline_format_quote)
                            setLargeIcon(daily)
                            // IMMEDIATE shows the notification at once instead of allowing the
                            // system's short delay for foreground-service notifications.
                            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                            addAction(
                                NotificationCompat.Action(
                                    R.drawable.mn_ic_close_circle_outline,
                                    applicationContext.getString(R.string.dialog_dismiss),
                                    // button to stop notification
                                    stopStickyBroadcastPendingIntent,
                                )
                            )
                            // A preference that was never written counts as sound on, so the
                            // notification is silent only when pref_need_notification_sound is
                            // stored as false.
                            setSilent(!preferences.preferences.getBoolean("pref_need_notification_sound", true))
                            // when sound/vibration is controlled by settings pref:
                            if (!preferences.preferences.getBoolean("pref_need_notification_sound", true)) {
                                setSilent(true)
                            }
                            // Dismissing the notification fires the service pending intent, whose
                            // stop flag makes onStartCommand call stopSelf.
                            setDeleteIntent(stopStickyPendingIntent)
                            // Ongoing stops the user from swiping the notification away, so the
                            // dismiss action above is the visible way to close it.
                            setOngoing(true)
                        }


                    // The quote's quoteId becomes the notification id, so a later quote with the
                    // same id updates this notification in place.
                    val notification: Notification = notificationBuilder.build()

                    // get the notification ID for the quote, to assign the notification ID
                    val notificationId = quoteModel.quoteId

                    // start it
                    // WARNING: id cannot be 0 !!!
                    startForeground(notificationId, notification)
                }
            }
        }
    }

    companion object {

        /**
         * create sticky notification that could not be swiped
         */
        fun startSticky(
            context: Context?,
            currentQuote: QuoteUiModel?,
            notificationPeriod: DeliveryPeriod?
        ) {
            // A null quote starts nothing and only writes a log line.
            currentQuote?.let { todayModel ->
                // send the data
                val intent = Intent(context, StickyNoticeService::class.java).apply {
                    putExtra("BUNDLE_QUOTE", todayModel)
                    putExtra("BUNDLE_NOTIFICATION_PERIOD", notificationPeriod)
                }
                debugLog("starting")
                // startForegroundService obliges the service to call startForeground shortly
                // afterwards, and handleMessage does so only when a quote is present; with a null
                // context nothing is started.
                context?.startForegroundService(intent)
            } ?: run {
                debugLog(text = "Cannot start due to empty today model")
            }
        }

        /** startSticky and stopSticky under the names the settings' sticky switch calls. */
        fun start(context: Context?, currentQuote: QuoteUiModel?, notificationPeriod: DeliveryPeriod?) =
            startSticky(context, currentQuote, notificationPeriod)

        fun stop(context: Context?) = stopSticky(context)

        fun stopSticky(context: Context?) {
            debugLog(text = "Stopping sticky service")
            // stopService ends the service outright, and onDestroy then quits the handler thread.
            val intent = Intent(context, StickyNoticeService::class.java)
            context?.stopService(intent)
        }

        private fun debugLog(text: String) {
            // debug log
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                Timber.d("Sticky notification: $text")
            }
        }
    }

}
