/*
 * Fetches the user's INAPP purchases through the suspending queryPurchasesAsync extension,
 * collects them into a set, optionally reports an empty result, and passes the set to
 * updatePurchases.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import logging.DebugLog
import app.util2.ValueHolder

internal suspend fun BillingRepository.queryPurchases(reportEmpty: Boolean) {
    DebugLog.debug("queryPurchasesAsync called")
    val uniquePurchaseList = HashSet<Purchase>()

    // Query INAPP purchases
    val purchasesResult = playStoreBillingClient.queryPurchasesAsync(
        QueryPurchasesParams
            .newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    )

    DebugLog.debug("queryPurchasesAsync INAPP results: ${purchasesResult.purchasesList?.size}")
    purchasesResult.purchasesList.apply {
        uniquePurchaseList.addAll(this)
        // The message appears only when the caller passes reportEmpty; updatePurchases still runs
        // with an empty set.
        if (reportEmpty && isEmpty()) {
            messages.postValue(ValueHolder("No purchases found"))
        }
    }

    updatePurchases(uniquePurchaseList)
}
