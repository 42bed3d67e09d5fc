/*
 * Holds the single-quote viewer's LiveData state for the UI to observe. Construction launches a
 * coroutine that hops from the IO dispatcher to Main and calls randomQuote with this view model;
 * showQuote routes a chosen quote through showing, which fills highlightedQuote and wordMatch
 * before currentQuote.
 */
package app.ui.viewer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.collections2.EasterEggModel
import app.collections2.EasterEggRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.collections2.VigilanceData
import app.quote.share.BaseQuoteViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rocks.tommylee.apps.maruneko.model.QuoteUiModel

class ViewerSingleViewModel(
    application: Application,
    /**
     * MARK: Database repository
     */
    val quoteRepository: QuoteRepository,
    /**
     * MARK: Shared preference
     */
    val sharedPreferenceRepository: PinnedQuotePreferences,
    val vigilanceRepository: VigilanceData,
    private val easterEggRepository: EasterEggRepository
) : BaseQuoteViewModel(application, null) {
    /**
     * MARK: Variables
     */
    val quotesList = MutableLiveData<List<QuoteUiModel>?>()
    val currentQuote = MutableLiveData<QuoteUiModel?>()
    /**
     * Filled by validateBookmarkStatus with postValue, so it can be updated from a background
     * thread.
     */
    val bookmarkStatus = MutableLiveData<Boolean>()
    /**
     * Null before any value is set; showing writes false when no keywords are watched.
     */
    val wordMatch = MutableLiveData<Boolean?>()
    val highlightedQuote = MutableLiveData<EasterEggModel?>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            /**
             * MARK: Step 1
             */
            initCoroutine()
        }
    }

    /**
     * Loads the related quotes; the LiveData is set on the main thread.
     */
    suspend fun initCoroutine() = withContext(Dispatchers.Main) {
        randomQuote(this@ViewerSingleViewModel)
    }

    suspend fun showQuote(quote: QuoteUiModel?) = showing(quote)
}
