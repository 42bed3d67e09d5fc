/*
 * Grants the donation tied to a completed consumable purchase, fires a purchase event and then
 * deletes the purchase from the local cache.
 */
package billing

import com.android.billingclient.api.Purchase
import app.billing2.Donation
import util.Event

class DisburseConsumableCoroutine(
    private var purchase: Purchase,
    private var repository: BillingRepository
) {
    suspend fun invokeSuspend() {
        // Only the first product id of the purchase is checked. A product that is missing from
        // BillingRepository.products skips the grant and the event but is still deleted below.
        if (BillingRepository.products.contains(purchase.products[0])) {
            // Donation amount granted for each consumable product
            when (purchase.products[0]) {
                "give_pizza" -> {
                    repository.addDonation(purchase.products[0], Donation(10))
                }

                "give_coffee" -> {
                    repository.addDonation(purchase.products[0], Donation(1))
                }

                "give_dinner" -> {
                    repository.addDonation(purchase.products[0], Donation(15))
                }

                "give_matcha" -> {
                    repository.addDonation(purchase.products[0], Donation(2))
                }

                "give_salads" -> {
                    repository.addDonation(purchase.products[0], Donation(5))
                }

                "give_thanks" -> {
                    repository.addDonation(purchase.products[0], Donation(5))
                }
            }
            // This fires for any listed product, even one with no branch above, in which case no
            // donation is added.
            repository.purchaseEvent.i(Event(purchase))
        }
        // Runs for every purchase, known or not, so a purchase is never processed twice from the
        // cache.
        repository.localCacheBillingClient.productDao().deletePurchase(purchase)
    }
}
