/*
 * Posts one quote notification at a time. startNotifying2 sets a lock flag and records the source
 * and period. It then launches a coroutine on the injected scope that stamps the period's
 * preferences with the current time. The coroutine loads a random quote and its author's image
 * while it waits, saves the quote as today's item, and either starts the sticky service or posts a
 * regular notification through sentOut. The exception handler or the end of the coroutine clears
 * the lock before scheduleAll2 runs. Each stage also appends a trace entry to CacheHelperHolder.
 */
package app.scheduler

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.collections2.TodayRepository
import app.image.submitBitmap
import app.period.DeliveryPeriod
import app.share.CacheHelperHolder
import app.share.TimeUtils
import app.ui.viewer.capitalizeWords
import format.normalizeText
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import logging.CrashlyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import logtree.Timber
import java.util.Random
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.components.stickyNotification.StickyNoticeService
import rocks.tommylee.apps.zen.ui.viewer.ViewerActivity

object NotificationArbiter : KoinComponent {

	/**
	 * Every injected property here is resolved by Koin lazily, on first access, so Koin must be
	 * started before startNotifying2 is called.
	 */
	private val context: Context by inject()
	private val quoteRepository: QuoteRepository by inject()
	private val preferences: PinnedQuotePreferences by inject()
	private val firebaseAnalytics: FirebaseAnalytics by inject()
	private val analytics: CrashlyticsLogger by inject()
	private val eventTracker: AnalyticsLogger by inject()
	private val userStore: TodayRepository by inject()
	private val scope: CoroutineScope by inject()
	private val scheduler: NotificationScheduler by inject()
	/**
	 * These hold the values of the request that is running and are read by exceptionHandler to
	 * label its cache entry.
	 */
	private var source: NotificationSource = NotificationSource.DEFAULT_WORKER
	private var period: DeliveryPeriod = DeliveryPeriod.MORNING

	/**
	 * Installed on the launched coroutine, so a failure at any step is logged here instead of
	 * leaving isLockedForUpdate stuck at true and blocking every later request.
	 */
	private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
		println("Caught $throwable")

		CacheHelperHolder.addToCache("CACHE_KEY_NOTIFICATION", listOf(
				"Source: $source",
				"Period: ${period.name}",
				"Message: ${throwable.message}",
				"Cause: ${throwable.cause}",
				"Caught exception: $throwable",
		),
				listOf(
						"Class: ${this::class.java.simpleName}",
						"Method: startNotifying()"
				)
		)
		// release the lock so that later requests can run again
		isLockedForUpdate = false
	}

	/**
	 * True only while a request's coroutine is running; there is no queue, so overlapping requests
	 * are dropped rather than delayed.
	 */
	private var isLockedForUpdate = false

	// Requests arriving while a notification is being prepared are ignored.
	fun startNotifying2(source: NotificationSource, period: DeliveryPeriod) {
		if (!isLockedForUpdate) {
			// Set before the launch, so a second call made during the delay already sees the lock.
			isLockedForUpdate = true
			this.period = period
			this.source = source

			Timber.d("startNotifying() from $source")

			CacheHelperHolder.addToCache(
					"CACHE_KEY_NOTIFICATION",
					listOf(
							"Source: $source",
							"Period: ${period.name}"
					),
					listOf(
							"Class: ${this::class.java.simpleName}",
							"Method: startNotifying()"
					)
			)


			scope.launch(exceptionHandler) {
				// DEBUG requests wait 3000 ms and every other source waits 15000 ms.
				val delayMillis = if (source == NotificationSource.DEBUG) 3000L else 15000L

				CacheHelperHolder.addToCache("CACHE_KEY_NOTIFICATION",
						listOf("Preparing to sent out notification"),
						listOf(
								"Class: ${this::class.java.simpleName}",
								"Method: launch()"
						)
				)

				//We are notifying so update the repository.
				val periodPreferences = scheduler.notificationPreferenceRepository.getNotificationPreference(period)
				val timeStamp = TimeUtils.now()
				// commit = true writes synchronously, so the period's timestamp is stored before
				// the quote is loaded or anything is posted.
				periodPreferences.sharedPreferences.edit(commit = true) {
					putLong(periodPreferences.keys.timeStamp.key, timeStamp)
				}
				CacheHelperHolder.addToCache("CACHE_KEY_SCHEDULER",
						listOf("Period: ${period.name}"),
						listOf(
								"Class: ${NotificationScheduler::class.java.simpleName}",
								"Method: setTimeStamp()"
						)
				)

				// Started at once, so the quote query overlaps the delay below.
				val quoteDeferred = async { quoteRepository.random() }

				// Starts only once the quote is loaded, because it needs the author's photo id. Loads
				// on IO, because the blocking get() fails on the main thread.
				val imageDeferred = async(Dispatchers.IO) {
					loadAuthorImage(
							quoteDeferred.await().author.photoId
					)
				}

				// The quote and image load during this wait, so the awaits below block only when
				// loading takes longer than delayMillis.
				delay(delayMillis)

				val quote = quoteDeferred.await()
				val image = imageDeferred.await()

				//Store current Today's item
				userStore.save(quote)

				// Defaults to false when the preference was never set, so a regular notification
				// is the default path.
				val isStickyNotificationPrefEnabled =
						preferences.preferences.getBoolean("pref_sticky_notification", false)


				//Store and send StickyNotification
				if (isStickyNotificationPrefEnabled) {
					StickyNoticeService.startSticky(context, quote, period)
				} else {
					// CLEAR_TOP reuses a ViewerActivity already in the task, and the extra marks
					// the launch as coming from a notification.
					val viewerActivityCallBackIntent = Intent(context, ViewerActivity::class.java).apply {
						flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
						putExtra("NOTIFICATION_INTENT_FROM", true)
					}

					// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each
					// time, with its extras replaced, rather than a new one per notification.
					TaskStackBuilder.create(context).run {
						addNextIntentWithParentStack(viewerActivityCallBackIntent)
						getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
					}.let { pendingIntent: PendingIntent? ->


						val title = context.getString(R.string.notification_title,
								quote.author.name, period.name.capitalizeWords())
						val body = quote.content.normalizeText()
						// Sound defaults to on, so the notification is silent only when the
						// period's sound preference is turned off.
						val isSilent = !periodPreferences.sharedPreferences.getBoolean(periodPreferences.keys.sound.key, periodPreferences.keys.sound.defaultValue)

						sentOut(
								title = title,
								body = body,
								pendingIntent = pendingIntent,
								bitmap = image,
								context = context,
								isSilent = isSilent,
						)
						Timber.d("dailyworker - set cache")
					}
				}

				// Logged in both branches, sticky or regular.
				eventTracker.logEvent("zen_notification_quote_sent", emptyList())

				CacheHelperHolder.addToCache(
						"QUOTE",
						listOf(
								"Source: $source",
								"Data: $quote"
						),
						listOf(
								"Class: ${NotificationArbiter::class.java.simpleName}",
								"Method: sentOut()"
						)
				)

				// Cleared here on success, before rescheduling; on failure exceptionHandler clears
				// it instead.
				isLockedForUpdate = false
				scheduler.scheduleAll2()
			}
		}
	}

	// Falls back to the placeholder portrait when the author's image can't be loaded.
	private fun loadAuthorImage(authorId: Any): Bitmap {
		// The blocking get() runs on the IO dispatcher chosen by the caller. Any exception returns
		// the bundled placeholder, so the caller always gets a Bitmap.
		return try {
			Timber.d("loadAuthorImage bitmap")
			val futureTarget = submitBitmap(context, authorId)
			futureTarget.get()
		} catch (e: Exception) {
			Timber.d("loadAuthorImage bitmap exception")
			e.printStackTrace()
			BitmapFactory.decodeResource(context.resources, R.drawable.mn_unknown_person)
		}
	}

	private fun sentOut(
			title: String,
			body: String,
			pendingIntent: PendingIntent?,
			bitmap: Bitmap,
			context: Context,
			isSilent: Boolean,
	) {
		Timber.d("dailyworker - set notification")
		val notificationManager = NotificationManagerCompat.from(context)
		// A fresh random id on each call means a new notification normally appears alongside
		// earlier ones instead of replacing them.
		val notificationId = Random().nextInt()
		// Every period posts to the same "morning_notification" channel.
		val builder = NotificationCompat.Builder(context, "morning_notification")
				.setContentTitle(title)
				.setContentText(body)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setStyle(NotificationCompat.BigTextStyle().bigText(body))
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.setSmallIcon(R.drawable.mn_ic_baseline_format_quote)
				.setLargeIcon(bitmap)
				.setSound(null)
		// Only the period's sound preference being off marks the notification silent.
		if (isSilent) {
			builder.setSilent(true)
		}
		notificationManager.notify(notificationId, builder.build())
	}
}
