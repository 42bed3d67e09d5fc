/*
 * Searches queried purchases for one whose SKUs include "pro", consumes it and runs
 * grantEntitlement concurrently, then relaunches the app in a fresh task. If no purchases came
 * back, a message is posted; if nothing matches, it returns without consuming or relaunching.
 */
package billing

import android.content.Intent
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import logging.DebugLog
import app.util2.ValueHolder

internal suspend fun CoroutineScope.processRefund(queryResult: PurchasesResult, billingRepository: BillingRepository) {
    val allPurchases = HashSet<Purchase>()
    DebugLog.debug("Current purchase: %s", queryResult.purchasesList)
    val purchases1 = queryResult.purchasesList
    if (purchases1 != null) {
        allPurchases.addAll(purchases1)
    }
    // Both a null and an empty list count as none; the message is posted but the search below
    // still runs on the empty set.
    if (purchases1 == null || purchases1.isEmpty()) {
        billingRepository.messages.postValue(ValueHolder("No purchases found"))
    }

    val adsFree = allPurchases.firstOrNull { purchase ->
        purchase.skus.contains("pro")
    }

    if (adsFree == null) {
        DebugLog.debug("Ads free is not found and cannot be consume")
        return
    }

    // Both jobs run concurrently in this scope, and both must finish before the relaunch.
    val consumeJob = async {
        val currentEntitlement = listOf(adsFree)
        BillingRepository.consumePurchases(billingRepository, currentEntitlement)
    }

    val entitlementJob = async {
        billingRepository.grantEntitlement()
    }
    consumeJob.join()
    entitlementJob.await()

    // Relaunch the app in a fresh task
    val packageManager = billingRepository.context.packageManager
    val launchIntent = packageManager.getLaunchIntentForPackage(billingRepository.context.packageName)
    // NEW_TASK with CLEAR_TASK discards the existing task, so the app restarts from its launch
    // activity. If the package has no launch intent, the safe call skips setting flags.
    launchIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    billingRepository.context.startActivity(launchIntent)
}
