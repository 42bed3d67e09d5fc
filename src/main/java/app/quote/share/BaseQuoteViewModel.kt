/*
 * Base view model for quote screens. It exposes billing and user repositories resolved through
 * Koin, a set of open text fields for subclasses, and ad display state. On construction it starts
 * collecting the user flow in viewModelScope. For each user it gets, it pushes the premium flag
 * into the optional ads repository and then publishes a value to premiumState.
 */
package app.quote.share

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.collections2.AdsPreventionRepository
import app.collections2.UserRepository
import app.countdown.CountdownState

import billing.BillingRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

abstract class BaseQuoteViewModel(
    app: Application,
    val userSession: AdsPreventionRepository?
) : AndroidViewModel(app) {

    /**
     * Koin resolves the repository only when value is first read, so nothing is looked up until
     * settings is used.
     */
    private val settingsLazy: Lazy<BillingRepository> =
        KoinJavaComponent.inject(BillingRepository::class.java)

    private val userRepoLazy: Lazy<UserRepository> =
        KoinJavaComponent.inject(UserRepository::class.java)

    val settings: BillingRepository
        get() = settingsLazy.value

    val context: Context
        get() = getApplication()

    open var title: String = ""
    open var language: String = ""
    open var shareText: String = ""
    open var sourceUrl: String = ""
    open var searchQuery: String = ""

    /** The banner ad unit, which BaseActivity resolves into searchQuery. */
    val adUnitId: String
        get() = searchQuery

    /**
     * Reads the current user snapshot on every access, so it can differ from premiumState until
     * the collector below has handled the latest user.
     */
    val isPremium: Boolean
        get() = userRepoLazy.value.userState.value.isPremium

    val premiumState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Null when the view model is built without an ads repository.
     */
    open val savedState = userSession?.displayState

    open val viewState = MutableStateFlow(CountdownState())


    init {
        // collectLatest cancels handling of an older user when a newer one arrives, and collection
        // ends when viewModelScope is cleared.
        viewModelScope.launch {
            userRepoLazy.value.userFlow.collectLatest { user ->
                val pro = user.isPremium
                userSession?.let { ads ->
                    ads.blocked = pro
                    ads.shouldDisplayAds()
                }
                // Premium users never see ads; otherwise ask the ads repository
                if (pro) {
                    premiumState.value = false
                } else {
                    // With no ads repository this posts null rather than true or false.
                    premiumState.value = userSession?.shouldDisplayAds()
                }
            }
        }
    }
}
