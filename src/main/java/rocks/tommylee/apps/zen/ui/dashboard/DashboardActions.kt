package rocks.tommylee.apps.zen.ui.dashboard

import app.dashboard.DashboardViewModel
import app.dashboard.DialogShowAction
import app.dashboard.LaunchFifthViewModelAction
import app.dashboard.LaunchFirstViewModelAction
import app.dashboard.LaunchFourthViewModelAction
import app.dashboard.LaunchSecondViewModelAction
import app.dashboard.LaunchThirdViewModelAction
import app.dashboard.RefreshCardAction
import app.dashboard.ShowCardEventAction
import app.dashboard.ShowEmptyEventAction
import app.dashboard.StickyPinClickAction
import app.dashboard.observeBindingCoroutine
import app.dialog.MaterialDialogBuilder
import app.model.DialogModel
import app.model.QuoteTransport
import app.utils.CommonUtils
import quotecard.QuoteCardUiModel
import quotecard.addQuoteCard
import app.callbacks.QuoteCardTypes
import app.collections2.ScheduledTimeCheckRepository
import app.scheduler.NotificationSource
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import rocks.tommylee.apps.zen.components.widget.QuoteCard

/** A tap on the random card's bookmark button. */
data class QuoteBookmarkEventAction(val quote: QuoteCardUiModel, val bookmark: QuoteCardUiModel)

/** A tap on the random card's quote. */
data class CardClickAction(val quote: QuoteCardUiModel)

/** A tap on the pinned card's pin button. */
data class PinnedCardNavigationAction(val quote: QuoteCardUiModel)

/** A long press on the pinned card's sticky pin button. */
data class MoveToHallActionState(val quote: QuoteCardUiModel)

/** Starts the scheduled-time checks. */
fun ScheduledTimeCheckRepository.initiateChecks2(source: NotificationSource) = initiateChecks(source)

fun QuoteCard.setRefreshListener(listener: () -> Unit) {
    refreshListener = listener
}

fun QuoteCard.setBookmarkListener(listener: () -> Unit) {
    bookmarkListener = listener
}

fun QuoteCard.setQuoteTapListener(listener: () -> Unit) {
    quoteTapListener = listener
}

fun QuoteCard.setPinClickListener(listener: () -> Unit) {
    pinClickListener = listener
}

fun QuoteCard.setPinStickyClickListener(listener: () -> Unit) {
    pinStickyClickListener = listener
}

fun QuoteCard.setPinStickyLongClickListener(listener: () -> Unit) {
    pinStickyLongClickListener = listener
}

/**
 * Carries out a card action of the view model, then clears it so that it runs once.
 */
fun Any?.process(fragment: DashboardFragment) {
    when (this) {
        null -> return
        is QuoteTransport ->
            if (typeId == QuoteTransport.ACTION_QUOTE) ShowCardEventAction(fragment)() else ShowEmptyEventAction(fragment)()
        is CardClickAction -> ShowCardEventAction(fragment)()
        DashboardViewModel.EmptyButtonClickAction -> ShowEmptyEventAction(fragment)()
        RefreshCardAction -> LaunchFirstViewModelAction(fragment)()
        is QuoteBookmarkEventAction -> LaunchSecondViewModelAction(fragment)()
        is PinnedCardNavigationAction -> LaunchThirdViewModelAction(fragment)()
        StickyPinClickAction -> LaunchFourthViewModelAction(fragment)()
        is MoveToHallActionState -> LaunchFifthViewModelAction(fragment)()
    }
    fragment.viewModel.toastLive.value = null
}

/** Shows the dialog; null shows nothing. */
fun DialogModel?.process(fragment: DashboardFragment) {
    if (this == null) return
    val builder = MaterialDialogBuilder(fragment.requireContext())
    DialogShowAction(this)(builder)
    builder.show()
}

/** Fills the today card. */
fun QuoteUiModel.process(fragment: DashboardFragment) {
    val binding = fragment.binding ?: return
    binding.C.text = CommonUtils.formatDescription(content)
    binding.A.text = author.authorName
}

/** Fills the random or the pinned card, by the card's type. */
fun QuoteCardUiModel.process(fragment: DashboardFragment) {
    if (type == QuoteCardTypes.RANDOM) {
        fragment.observeBindingCoroutine(this)
    } else {
        (fragment.binding ?: return).x.addQuoteCard(this)
    }
}
