package ixvelia

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewModelScope
import app.billing2.AugmentedSkuDetails
import app.billing2.Professional
import app.quote.share.BaseQuoteViewModel
import kotlinx.coroutines.launch
import rocks.tommylee.apps.zen.R
import upgrade.UpgradeOfferModel

class UpgradeViewModel(
    app: Application
) : BaseQuoteViewModel(app, null)
{
    /**
     * Kotlin runs initialisers in declaration order, so this binding happens before the properties
     * below exist.
     */
    init {
        settings.bind(title)
    }

    val proState: c0_2<Boolean> = c0_2()
    val featuresState: c0_2<List<UpgradeOfferModel>> = c0_2()
    /**
     * These four states expose the fields of [settings] directly, so no copy is kept here.
     */
    val productsState: LiveData<AugmentedSkuDetails?> =
            settings.proSkuDetails
    val offerState: LiveData<Professional> =
            settings.proStatus
    val billingState: c0_2<*> =
            settings.billingEvents
    val errorState: c0_2<*> =
            settings.errorEvents
    /**
     * pushOffer sorts by order with a stable sort, so equal orders keep this list position.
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
            offerState.asFlow().collect { proState.value = it.entitled }
        }
    }

    /**
     * Publishes the offer list; the price comes with [productsState].
     */
    fun getPriceInfo() {
        viewModelScope.launch(block = pushOffer())
    }

    /**
     * Launches the billing flow for "pro" once its product is known.
     */
    fun purchase(activity: Activity) {
        productsState.value?.let { settings.launchBillingFlow(activity, it) }
    }

    /**
     * Releases [settings] when the view model is cleared, ending the bindings made in init.
     */
    override fun onCleared() {
        settings.release()
    }
}
