package app.dashboard

import androidx.core.content.edit
import quotecard.QuoteCardUiModel
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R

/**
 * Returns the random card, reusing the cached quote for up to 60 minutes unless selectNewQuote
 * forces a new one.
 */
suspend fun DashboardViewModel.getRandomCard(
  selectNewQuote: Boolean
): QuoteCardUiModel = coroutineScope {
  // Update quote unconditionally if selectNewQuote=true; or update if cached quote is stale
  val quote: QuoteUiModel =
    if (selectNewQuote) {
      quoteRepository.random()
    } else { // try fetching from cache
      // A timestamp of zero or below counts as no cache.
      val cachedLastViewed =
        sharedPreferenceRepository.preferences.getLong("pref_last_random_viewed_id", 0L)
          .takeIf { cachedLastViewed -> cachedLastViewed > 0 }
      if (cachedLastViewed != null) {
        val cachedLastViewed =
          sharedPreferenceRepository.preferences.getLong("pref_last_random_viewed_id", 0L)

        // Minutes after which the cached quote is stale
        val updateThreshold = 60
        val current = Instant.now().toEpochMilli()

        // if quote is stale (time(current) - time(cachedLastViewed) >= updateThreshold),
        // fetch a new one
        val shouldNew = if (cachedLastViewed == 0L || current == 0L) {
          false
        } else {
          val lastViewed = Instant.ofEpochMilli(cachedLastViewed)
          val now = Instant.ofEpochMilli(current)

          // Whole minutes, absolute: viewed 59 minutes 59 seconds ago gives 59, still fresh; 60 or
          // more either way is stale.
          abs(ChronoUnit.MINUTES.between(lastViewed, now)) >= updateThreshold
        }

        if (shouldNew) { // update quote to a new random one
          quoteRepository.random()
        } else {
          // A missing id reads as -1 and is passed to single unchanged.
          val cachedRandom = sharedPreferenceRepository.preferences.getInt(
              "pref_last_random_id",
              -1,
          )
          quoteRepository.single(cachedRandom)
        }
      }
      // cache does not exist, so stale check is unnecessary;
      // set quote unconditionally
      else {
        quoteRepository.random()
      }
    }

  // Update lastRandomViewed
  sharedPreferenceRepository.preferences.edit {
    // Refreshed on every call, even when the cached quote is reused, so views keep restarting the
    // 60-minute window.
    putLong(
        "pref_last_random_viewed_id",
        Instant.now().toEpochMilli(),
    )
  }

  // Update lastRandom
  sharedPreferenceRepository.preferences.edit {
    // Stores whichever quote was chosen, cached or new, for the next cached read.
    putInt(
        "pref_last_random_id",
        quote.quoteId,
    )
  }

  val title = app.getString(R.string.header_random)

  QuoteCardUiModel(
      title,
      quote,
      action = QuoteCardUiModel.QuoteCardAction.Random,
      isSticky = false,
      isTodayCard = false,
  )
}
