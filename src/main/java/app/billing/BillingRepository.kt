/*
 * Defines the contract for looking up, storing and observing SKU-based purchase records. It also
 * has a mapper that turns a SkuDetails into an AugmentedSkuDetails and saves it through that
 * contract, reading any stored record first so its purchasability carries over.
 */
package app.billing

import app.billing2.AugmentedSkuDetails
import com.android.billingclient.api.SkuDetails
import app.invalidation.k0_2

interface BillingRepository {

    fun enrichSkuDetails(skuDetails: SkuDetails): SkuDetails

    fun findPurchase(sku: String): AugmentedSkuDetails?

    fun storePurchase(optionalDetail: AugmentedSkuDetails)

    fun setPurchased(sku: String, purchased: Boolean)

    fun observeSkuDetails(skus: List<String>): k0_2<List<AugmentedSkuDetails?>>

    fun observePurchases(): k0_2<List<AugmentedSkuDetails?>>

    object PurchaseMapper {
        fun handleSkuDetails(
            repository: BillingRepository,
            details: SkuDetails
        ) {
            // keep the stored purchasability of this sku, defaulting to purchasable
            val canPurchase = repository.findPurchase(details.b.optString("productId"))?.canPurchase ?: true
            // Drops the leading "SkuDetails: " label from toString and keeps the rest as the
            // record's original details; a shorter string would make substring throw.
            val originalDetails = details.toString().substring("SkuDetails: ".length)
            val purchase = AugmentedSkuDetails(
                canPurchase,
                details.b.optString("productId"),
                details.a(),
                details.b.optString("title"),
                details.b.optString("description"),
                details.b.optString("price"),
                details.b.optLong("price_amount_micros"),
                originalDetails
            )
            repository.storePurchase(purchase)
        }
    }
}
