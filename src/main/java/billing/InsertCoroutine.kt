/*
 * Writes one Entitlement to the local cache through the purchase DAO.
 */
package billing

import app.billing2.Entitlement

class InsertCoroutine(
    private var repository: BillingRepository,
    private var entity: Entitlement
) {
    suspend fun invokeSuspend() {
        repository.localCacheBillingClient.purchaseDao().updatePurchases(entity)
    }
}
