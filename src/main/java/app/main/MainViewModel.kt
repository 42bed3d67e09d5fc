package app.main

import ads.interstitial.InterstitialAdsUseCase
import ads.state.InterstitialAdsState
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.collections2.AdsPreventionRepository
import app.collections2.CollectionsRepository
import app.collections2.PinnedQuotePreferences
import app.collections2.QuoteRepository
import app.quote.share.BaseQuoteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.components.stickyNotification.StickyPinNoticeService

class MainViewModel(
    private val app: Application,
    adsPreventionRepository: AdsPreventionRepository,
    private val sharedPreferenceRepository: PinnedQuotePreferences,
    private val quoteRepository: QuoteRepository,
    private val collectionsRepository: CollectionsRepository,
    val interstitialAdsUseCase: InterstitialAdsUseCase,
    private val externalScope: CoroutineScope,
) : BaseQuoteViewModel(app, adsPreventionRepository) {
    val interstitialAdsState = MutableStateFlow(InterstitialAdsState.DEFAULT)
    val interstitialAds: StateFlow<InterstitialAdsState> = interstitialAdsState
    val interstitialLiveData = settings.liveData

    /** Whether to show ads for this user, handed out once per decision. */
    val adConfigLiveData: LiveData<AdConfigEvent> = premiumState.map { AdConfigEvent(AdConfig(it == true)) }

    /** Each answer of the ad-click guard; null without an ads repository. */
    val liveData: LiveData<AdConfig>? = savedState?.map { AdConfig(it == true) }

    /**
     * Starts the sticky pinned-quote notice again when the user had made the pinned quote sticky.
     */
    private suspend fun checkPinServiceAutostartCoroutine() {
        val pinnedId = sharedPreferenceRepository.getPinnedQuoteId()
        val isPinningSticky = sharedPreferenceRepository.preferences
            .getBoolean(PinnedQuotePreferences.PREF_PINNING_STICKY, false)
        if (pinnedId > 0 && isPinningSticky) {
            StickyPinNoticeService.startService(app.applicationContext, quoteRepository.single(pinnedId))
        }
    }

    init {
        settings.register(this.title)
        // Launched apart from the validation below, so neither waits for the other.
        viewModelScope.launch {
            checkPinServiceAutostartCoroutine()
        }
        // Collection validation runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            collectionsRepository.validateDefaultCollections()
        }
        // The collector runs on viewModelScope, so clearing this view model
        // stops it. collectLatest drops a pending update when a newer availability value
        // arrives.
        viewModelScope.launch {
            interstitialAdsUseCase.adsAvailable.collectLatest { isAvailable ->
                interstitialAdsState.update { it.copy(isAvailable) }
            }
        }
    }
}
