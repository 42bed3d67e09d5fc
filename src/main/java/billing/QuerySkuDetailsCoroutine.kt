/*
 * Forwards the given SkuDetails to the subscription DAO's enrichSkuDetails.
 */
package billing

import com.android.billingclient.api.SkuDetails

internal suspend fun querySkuDetails(
    billingRepository: BillingRepository,
    skuDetails: SkuDetails
) {

    billingRepository.localCacheBillingClient.subscriptionDao().enrichSkuDetails(skuDetails)
}
