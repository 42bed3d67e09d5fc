package app.billing

import app.billing2.Donation
import app.billing2.Entitlement
import app.invalidation.k0_2

/**
 * Purchases and purchase errors are observed as separate k0_2 streams.
 */
interface PurchaseSource {
    fun observePurchases(): k0_2<PurchaseStatus>

    /**
     * Vararg, so it can be called with no entitlements.
     */
    fun updatePurchases(vararg entitlements: Entitlement)

    /**
     * Observe errors occurring during a purchase.
     */
    fun observeErrors(): k0_2<Donation>

    /**
     * Adds the given purchase.
     */
    fun addPurchase(purchase: Donation)

    /**
     * Remove a pending purchase from the list.
     */
    fun removePurchase(purchase: Donation)
}
