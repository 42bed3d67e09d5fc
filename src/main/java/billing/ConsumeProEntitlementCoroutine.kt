/*
 * Queries the Play billing client for in-app purchases and hands them to
 * ConsumePurchasesCoroutine. The query is awaited in the caller's scope. The consumption step is
 * only launched, so this method returns without waiting for it.
 */
package billing

import cj.o0_2
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import te.s_2

class ConsumeProEntitlementCoroutine(
    private var repository: BillingRepository
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val builder: QueryPurchasesParams.Builder = QueryPurchasesParams.newBuilder()
        builder.setProductType("inapp")
        // Queries the in-app purchases, then handles the result in a separate scope
        val purchases = scope.async {
            repository.playStoreBillingClient.queryPurchasesAsync(builder.build())
        }.await()
        // This scope is new and not a child of the caller's scope, so cancelling the caller's
        // scope does not cancel the consumption already started here.
        CoroutineScope(s_2.b() + o0_2.b).launch {
            ConsumePurchasesCoroutine(purchases, repository).invokeSuspend(this)
        }
    }
}
