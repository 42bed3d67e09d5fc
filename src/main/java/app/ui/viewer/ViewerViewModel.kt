package app.ui.viewer

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import ads.interstitial.InterstitialAdsUseCase
import app.collections2.AdsPreventionRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.collections2.StorageRepository
import app.collections2.TodayRepository
import app.quote.share.BaseQuoteViewModel
import app.transport.QuoteListUpdate
import app.transport.QuoteTransport
import config.ConfigValidator
import config.RemoteConfigManager2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import rocks.tommylee.apps.maruneko.model.QuoteUiModel
import viewer.ViewerQuoteState
import viewermodel.ViewerData
import viewermodel.ViewerSnapshot

/**
 * The viewer's state: the transport it was opened with, its pages, the quote on screen and the
 * interstitial signal. Built without arguments; its repositories come from Koin.
 */
class ViewerViewModel : BaseQuoteViewModel(
    KoinJavaComponent.get(Application::class.java),
    KoinJavaComponent.get(AdsPreventionRepository::class.java)
) {
    val quoteRepository: QuoteRepository = KoinJavaComponent.get(QuoteRepository::class.java)
    val quoteListRepository: StorageRepository = KoinJavaComponent.get(StorageRepository::class.java)
    val pinnedQuotePreferences: PinnedQuotePreferences =
        KoinJavaComponent.get(PinnedQuotePreferences::class.java)
    val todayRepository: TodayRepository = KoinJavaComponent.get(TodayRepository::class.java)
    val configValidator: ConfigValidator = KoinJavaComponent.get(ConfigValidator::class.java)
    val interstitialState: InterstitialAdsUseCase =
        KoinJavaComponent.get(InterstitialAdsUseCase::class.java, named("quote"))

    var transport: QuoteTransport? = null

    val quoteList = MutableLiveData<QuoteListUpdate>()

    val viewerState = MutableStateFlow(ViewerQuoteState.EMPTY)

    /**
     * The pages of the last list, shown from the page of the quote at the transport's position
     * (its size; past the pause pages); mode is the transport's type code.
     */
    val viewerData: LiveData<ViewerData> = quoteList.map {
        val quotePages = it.quoteList.indices.filter { index -> !it.quoteList[index].isPause }
        ViewerData(it.quoteList, ViewerSnapshot(quotePages.getOrElse(it.transport?.size ?: 0) { 0 }, it.transport?.typeId ?: 0))
    }

    val currentQuote = MutableLiveData<QuoteUiModel?>()

    /** The quote on screen, under the name the fab listeners read. */
    @JvmField
    val quote: MutableLiveData<QuoteUiModel?> = currentQuote

    /** The pages, under the name the viewer activity observes. */
    val tagResults: LiveData<ViewerData> = viewerData

    /** The quote on screen, under the name the viewer's pin fab observes. */
    val dashboardState: LiveData<QuoteUiModel?> = currentQuote

    /** Whether banner and interstitial ads are shown (false for premium users). */
    val uiState: LiveData<Boolean> = premiumState

    /** Signals each page change. */
    val pageSelection = PageSelection()

    /** Page changes, under the name the viewer activity observes. */
    val tagState: LiveData<Unit>? = pageSelection

    /** Counts ad engagement; none is kept yet. */
    val engagementCounter: EngagementCounter? = null

    /** The interstitial ad unit, which BaseActivity resolves into sourceUrl. */
    val interstitialAdUnitId: String
        get() = sourceUrl

    /** Whether the pinned quote stays in an ongoing notification. */
    val stickyEnabled: Boolean
        get() = pinnedQuotePreferences.preferences.getBoolean("pref_pinning_sticky_quote", false)

    init {
        viewModelScope.launch { collectInterstitialAds() }
    }
}

/** A signal that observers receive on every [notifyChanged]. */
class PageSelection : MutableLiveData<Unit>() {
    fun notifyChanged() {
        value = Unit
    }
}

/** Ad engagement: [count] rises until [isDone]; [update] saves it. */
interface EngagementCounter {
    var count: Int
    val isDone: Boolean
    fun update()
}

/** The interstitial show signal, under the name the viewer collects. */
internal val InterstitialAdsUseCase.flow get() = showSignalReader

/** The remote config, under the name the pause interval reads. */
internal val RemoteConfigManager2.remoteConfig get() = firebaseRemoteConfig
