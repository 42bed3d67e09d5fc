package billing

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.c0_2
import androidx.lifecycle.map
import app.billing2.AugmentedSkuDetails
import app.billing2.Donation
import app.billing2.Professional
import app.util2.ValueHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.DebugLog
import rocks.tommylee.apps.zen.domain.billing.data.LocalBillingDatabase

/**
 * The app's billing: connects to Play Billing with the purchase key, caches the products and the
 * verified purchases in the local billing database, consumes donations, acknowledges and grants
 * "pro", and hands the results to the screens.
 */
class BillingRepository(val context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    var key: String = ""
        private set

    lateinit var playStoreBillingClient: BillingClient

    val localCacheBillingClient: LocalBillingDatabase by lazy {
        LocalBillingDatabase.getInstance(context.applicationContext as Application)
    }

    /**
     * Billing work runs here; a failed batch (such as a purchase key that does not decode) is
     * logged, and its purchases stay unprocessed.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, error ->
            DebugLog.debug("Billing work failed: %s", error)
        }
    )

    /**
     * The pro entitlement; empty until billing reports one.
     */
    val proStatus = MutableLiveData<Professional>()

    /**
     * Results of billing requests, for the screens to show.
     */
    val liveData = MutableLiveData<BillingResponse>()

    /**
     * The donation products, as cached from Play.
     */
    val skuDetails: LiveData<List<AugmentedSkuDetails>> by lazy {
        localCacheBillingClient.subscriptionDao().observeSkuDetails(products).map { it.filterNotNull() }
    }

    /**
     * The "pro" product, as cached from Play; null until it is.
     */
    val proSkuDetails: LiveData<AugmentedSkuDetails?> by lazy {
        localCacheBillingClient.subscriptionDao().observeSkuDetails(listOf(PRO)).map { it.firstOrNull() }
    }

    /**
     * Messages for the user, each shown once.
     */
    internal val messages = c0_2<ValueHolder<String>>()

    internal val billingEvents: c0_2<ValueHolder<String>>
        get() = messages

    /**
     * Failed billing requests, each reported once.
     */
    internal val errorEvents = c0_2<ValueHolder<BillingResponse>>()

    /**
     * Consumed donations, each shown once.
     */
    internal val purchaseEvent = c0_2<ValueHolder<Purchase?>>()

    internal val shareText: c0_2<ValueHolder<Purchase?>>
        get() = purchaseEvent

    /**
     * Registers the in-app purchase key that billing requests are made with and connects.
     */
    fun register(key: String) = connect(key)

    fun bind(key: String) = connect(key)

    /**
     * Connects to Play Billing with the purchase key; once connected, the products and the
     * purchases are queried.
     */
    fun connect(key: String) {
        this.key = key
        if (!::playStoreBillingClient.isInitialized) {
            playStoreBillingClient = BillingClient.newBuilder(context.applicationContext)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        }
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
        }
    }

    fun disconnect() {
        playStoreBillingClient.endConnection()
    }

    fun release() = disconnect()

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetailsAsync()
            scope.launch { queryPurchases(false) }
        } else {
            DebugLog.debug("Billing setup failed: %s", billingResult.debugMessage)
            liveData.postValue(BillingResponse(billingResult.responseCode, billingResult.debugMessage))
        }
    }

    override fun onBillingServiceDisconnected() {
        DebugLog.debug("Billing service disconnected")
    }

    private fun querySkuDetailsAsync() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(products + PRO)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsList.forEach { details ->
                    scope.launch { querySkuDetails(this@BillingRepository, details) }
                }
            } else {
                liveData.postValue(BillingResponse(billingResult.responseCode, billingResult.debugMessage))
            }
        }
    }

    /**
     * Starts Play's purchase screen for the product.
     */
    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(SkuDetails(augmentedSkuDetails.originalJson))
            .build()
        playStoreBillingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases?.let { updatePurchases(it.toSet()) }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> scope.launch { queryPurchases(false) }
            else -> {
                val response = BillingResponse(billingResult.responseCode, billingResult.debugMessage)
                errorEvents.postValue(ValueHolder(response))
                liveData.postValue(response)
            }
        }
    }

    /**
     * Verifies, caches and processes the purchases.
     */
    fun updatePurchases(purchases: Set<Purchase>) {
        scope.launch { processPurchases(purchases, this@BillingRepository) }
    }

    /**
     * Grants "pro" for an acknowledged purchase of it.
     */
    fun handleAcknowledgedPurchase(purchase: Purchase) {
        if (purchase.skus.contains(PRO)) {
            grant(Professional(true))
        }
    }

    /**
     * Grants "pro" only while a verified purchase of it is cached.
     */
    fun grantEntitlement() {
        val entitled = localCacheBillingClient.productDao().parsePurchases().any { it.skus.contains(PRO) }
        grant(Professional(entitled))
    }

    private fun grant(entitlement: Professional) {
        proStatus.postValue(entitlement)
        scope.launch { InsertCoroutine(this@BillingRepository, entitlement).invokeSuspend() }
    }

    /**
     * Stores the donation received for a consumed product.
     */
    fun addDonation(sku: String, donation: Donation) {
        DebugLog.debug("Donation received: %s", sku)
        localCacheBillingClient.purchaseDao().addPurchase(donation)
    }

    object Skus {
        val consumableSkus = products
    }

    companion object {
        const val PRO = "pro"

        /**
         * The donation products.
         */
        val products = listOf("give_coffee", "give_matcha", "give_thanks", "give_salads", "give_pizza", "give_dinner")

        /**
         * Consumes each purchase with Play; a consumed one is disbursed.
         */
        fun consumePurchases(repository: BillingRepository, purchases: List<Purchase>) {
            purchases.forEach { purchase ->
                val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                repository.playStoreBillingClient.consumeAsync(params) { billingResult, _ ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        repository.scope.launch { DisburseConsumableCoroutine(purchase, repository).invokeSuspend() }
                    } else {
                        DebugLog.debug("Consume failed: %s", billingResult.debugMessage)
                        repository.errorEvents.postValue(
                            ValueHolder(BillingResponse(billingResult.responseCode, billingResult.debugMessage))
                        )
                    }
                }
            }
        }
    }
}

data class BillingResponse(val code: Int, val message: String)
