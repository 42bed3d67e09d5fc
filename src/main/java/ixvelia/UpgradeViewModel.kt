/*
 * View model for the upgrade screen that turns the shared settings into observable states for the
 * pro product, billing answers, errors and pro entitlement, and holds a fixed list of pro
 * features. Product and offer states are mapped views of settings.proSkuDetails, purchaseState
 * turns each billing response into Success or Failure, and a coroutine mirrors the pro status into
 * proState. getPriceInfo publishes the feature list sorted by order, and onCleared releases
 * settings.
 */
package ixvelia

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.c0_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.billing2.AugmentedSkuDetails
import app.billing2.Professional
import app.quote.share.BaseQuoteViewModel
import billing.BillingResponse
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.upgrade.Failure
import rocks.tommylee.apps.zen.ui.upgrade.Success
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeResult
import upgrade.UpgradeOfferModel

class UpgradeViewModel(
    app: Application
) : BaseQuoteViewModel(app, null)
{
    init {
        // Kotlin runs init blocks and property initializers in source order, so this bind call
        // comes before every mapping of settings below.
        settings.bind(title)
    }

    val proState: c0_2<UpgradeResult<Boolean>> = c0_2()
    val featuresState: c0_2<List<UpgradeOfferModel>> = c0_2()
    /**
     * productsState and offerState carry the "pro" product; billingState and errorState expose the
     * fields of [settings] directly, so no copy is kept here.
     */
    val productsState: LiveData<UpgradeResult<List<AugmentedSkuDetails>>> =
            settings.proSkuDetails.map { Success(listOfNotNull(it)) }
    /**
     * For a product P, productsState emits Success(listOf(P)) and this emits Success(P). A null
     * product becomes an empty list in productsState.
     */
    val offerState: LiveData<UpgradeResult<AugmentedSkuDetails>> =
            settings.proSkuDetails.map { Success(it) }
    val billingState: c0_2<*> =
            settings.billingEvents
    val errorState: c0_2<*> =
            settings.errorEvents
    /** Set when "Go Pro" finds the pro product without its details. */
    val skuUnavailable: c0_2<Boolean> = c0_2()
    /**
     * There are five entries with orders 1 to 4, the last two both 4. pushOffer sorts with
     * sortedBy, which is stable, so those two keep this list order.
     */
    val features: ArrayList<UpgradeOfferModel> = arrayListOf(
            UpgradeOfferModel(
                    1,
                    app.getString(R.string.pro_feature_one),
                    app.getString(R.string.pro_feature_one_subtitle)
            ),
            UpgradeOfferModel(
                    2,
                    app.getString(R.string.pro_feature_two),
                    app.getString(R.string.pro_feature_two_subtitle)
            ),
            UpgradeOfferModel(
                    3,
                    app.getString(R.string.pro_feature_three),
                    app.getString(R.string.pro_feature_three_subtitle)
            ),
            UpgradeOfferModel(
                    4,
                    app.getString(R.string.pro_feature_four),
                    app.getString(R.string.pro_feature_four_subtitle)
            ),
            UpgradeOfferModel(
                    4,
                    app.getString(R.string.pro_feature_five),
                    app.getString(R.string.pro_feature_five_subtitle)
            )
    )

    init {
        // The thanks state follows the pro entitlement that billing reports.
        viewModelScope.launch {
            // collect keeps running for the scope's life. Each new status replaces proState's
            // value with Success of its entitled flag until viewModelScope is cancelled when the
            // model is cleared.
            settings.proStatus.asFlow().collect { proState.value = Success(it.entitled) }
        }
    }

    /**
     * The answers of Play to the billing requests.
     */
    val purchaseState: LiveData<UpgradeResult<BillingResponse>> = settings.liveData.map {
        // A response with code OK becomes Success carrying the whole response. Any other code
        // becomes Failure with only the code and message.
        if (it.code == BillingClient.BillingResponseCode.OK) Success(it) else Failure(it.code, it.message)
    }

    /**
     * Publishes the offer list; the price comes with [productsState].
     */
    fun getPriceInfo() {
        // pushOffer builds the coroutine body, and each call launches a fresh one in
        // viewModelScope, so repeated calls publish the sorted list again.
        viewModelScope.launch(block = pushOffer())
    }

    override fun onCleared() {
        // Runs when the view model is discarded, releasing settings, which init bound to title.
        settings.release()
    }
}
