package app.dashboard

import android.app.Application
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

    init {
        // Runs on the main thread, as the LiveData here is assigned through value.
        viewModelScope.launch {
            prepareData()
        }
    }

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
}
