package app.dashboard

import queries.QuoteDao
import quotecard.QuoteCardUiModel
import quotecard.addQuoteCard
import rocks.tommylee.apps.zen.components.widget.QuoteCard

// The dashboard's steps under the names its actions call.

/** Marks the quote as viewed. */
suspend fun QuoteDao.updateQuote(quoteId: Int) = markViewed(quoteId)

fun QuoteCard.quoteCardAddUiContinuation(uiModel: QuoteCardUiModel?) = addQuoteCard(uiModel)

suspend fun DashboardViewModel.updateBookmarkUiContinuation() = UpdateBookmarkCoroutine(this).run()

suspend fun DashboardViewModel.stickyPinClickedUiContinuation() = StickyPinClickedCoroutine(this).run()

fun DashboardViewModel.stickyPinLongClickedUiContinuation() = StickyPinLongClickedCoroutine(this).run()

/** A tap on the random card's refresh button. */
object RefreshCardAction

/** A tap on the pinned card. */
object PinnedCardClickAction

/** A tap on the pinned card's sticky pin button. */
object StickyPinClickAction
