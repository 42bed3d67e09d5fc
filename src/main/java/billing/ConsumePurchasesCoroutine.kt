package billing

import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.CoroutineScope

/**
 * Consumes the queried "pro" purchase and grants the entitlement that is left.
 */
class ConsumePurchasesCoroutine(
    private var purchases: PurchasesResult,
    private var repository: BillingRepository
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        scope.processRefund(purchases, repository)
    }
}
