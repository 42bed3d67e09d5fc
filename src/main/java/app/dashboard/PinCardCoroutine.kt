/*
 * Builds the pinned-quote card. It reads the stored pin id, fetches that quote or uses an empty
 * QuoteUiModel when no pin is set, and reads the sticky-pinning preference.
 */
package app.dashboard

import quotecard.QuoteCardUiModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.R

suspend fun DashboardViewModel.getPinCard(): QuoteCardUiModel {
  val pinUid: Int = sharedPreferenceRepository.getPinnedQuoteId()
  val pinnedQuote = if (pinUid > 0) {
    quoteRepository.single(pinUid)
  } else {
    QuoteUiModel()
  }
  val title = app.getString(R.string.header_pinned)
  val pinningSticky = sharedPreferenceRepository.preferences.getBoolean(
      "pref_pinning_sticky_quote",
      false,
  )
  // isTodayCard is true only when the pin id is above zero, which matches the case where a real
  // quote was fetched.
  return QuoteCardUiModel(
      title,
      pinnedQuote,
      action = QuoteCardUiModel.QuoteCardAction.Today,
      isSticky = pinningSticky,
      isTodayCard = pinUid > 0,
  )
}
