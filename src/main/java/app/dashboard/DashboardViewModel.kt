package app.dashboard

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.collections2.TodayRepository
import app.quote.share.BaseQuoteViewModel
import model.DialogModel
import model.QuoteTransport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import quotecard.QuoteCardUiModel
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

/**
 * Passes null as the second argument to BaseQuoteViewModel.
 */
class DashboardViewModel(
    internal val app: Application,
    internal val quoteRepository: QuoteRepository,
    internal val sharedPreferenceRepository: PinnedQuotePreferences,
    internal val todayRepository: TodayRepository
) : BaseQuoteViewModel(app, null) {

    internal val quoteLive = MutableLiveData<QuoteUiModel>()
    internal val bookmarkLive = MutableLiveData<QuoteCardUiModel>()
    internal val pinStateLive = MutableLiveData<QuoteCardUiModel>()
    internal val dialogLive = MutableLiveData<DialogModel?>()
    internal val transportLive = MutableLiveData<QuoteTransport>()

    internal var selectedQuote: QuoteCardUiModel? = null

    /** The card actions, each carried out by the fragment that observes it. */
    internal val toastLive = MutableLiveData<Any?>()

    /** Today's quote, which a tap on the today card opens. */
    @JvmField
    val selection: LiveData<QuoteUiModel> = quoteLive

    /** The random card. */
    val quotePageRepresentation: LiveData<QuoteCardUiModel> get() = bookmarkLive

    /** The random card, whose quote holds the bookmark state. */
    val bookmarkRepresentation: LiveData<QuoteCardUiModel> get() = bookmarkLive

    val pinnedCardRepresentation: LiveData<QuoteCardUiModel> get() = pinStateLive

    init {
        // Runs on the main thread, as the LiveData here is assigned through value.
        viewModelScope.launch {
            prepareData()
        }
    }

    /**
     * A viewer result (true asks for fresh cards) or a card action for the fragment to carry out.
     */
    fun onAction(action: Any?) {
        if (action is Boolean?) {
            if (action == true) {
                viewModelScope.launch { prepareData() }
            }
            return
        }
        toastLive.value = action
    }

    fun refresh() {
        onAction(RefreshCardAction)
    }

    fun pinStickyClickAction(): Any = StickyPinClickAction

    internal fun preparePinData() {
        // Each call starts its own coroutine and nothing cancels or merges earlier ones, so
        // repeated calls each write a result.
        viewModelScope.launch {
            // coroutineScope returns only after all its child work finishes.
            pinStateLive.value = coroutineScope {
                getPinCard()
            }
        }
    }

    companion object {
        /** A tap on the pinned card. */
        val EmptyButtonClickAction = PinnedCardClickAction
    }
}
