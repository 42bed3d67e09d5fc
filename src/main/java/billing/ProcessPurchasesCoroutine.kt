/*
 * Filters a batch of Play purchases so that only PURCHASED ones with a valid RSA signature over
 * their original JSON are kept, then saves them and hands them on. Verified purchases are saved
 * through the local product DAO and split by first SKU. Consumables go to
 * BillingRepository.consumePurchases, and non-consumables are acknowledged where needed before
 * handleAcknowledgedPurchase. Invalid and pending purchases are reported to the user through
 * billingRepository.messages, and other states are only logged.
 */
package billing

import android.text.TextUtils
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.CoroutineScope
import logging.DebugLog
import app.util2.ValueHolder

// Base64-encoded RSA public key that purchase signatures are verified against
private const val BASE_64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

internal suspend fun CoroutineScope.processPurchases(
    purchases: Set<Purchase>, billingRepository: BillingRepository
) {

    DebugLog.debug("processPurchases called")
    // Sized to the input because, at most, every purchase passes verification.
    val validPurchases = HashSet<Purchase>(purchases.size)
    DebugLog.debug("processPurchases newBatch content $purchases")
    purchases.forEach { purchase ->
        if (purchase.purchaseState == PurchaseState.PURCHASED) {
            // Verify the purchase's signature against the public key
            val signedData = purchase.originalJson
            val signature = purchase.signature
            // Stays false unless every precondition holds and verify succeeds, so any missing
            // piece leads to the rejection message below.
            var isSignatureValid = false
            // TextUtils.isEmpty treats null and "" alike, so a purchase lacking JSON or a
            // signature is rejected instead of throwing.
            if (!TextUtils.isEmpty(signedData)
                && !TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY)
                && !TextUtils.isEmpty(signature)
            ) {
                // The key is rebuilt for each purchase. A missing RSA provider is wrapped in
                // RuntimeException, while a key that fails X.509 parsing becomes an IOException
                // that leaves this function and abandons the rest of the batch.
                val key: PublicKey = try {
                    val decodedKey = Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, Base64.DEFAULT)
                    KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: InvalidKeySpecException) {
                    throw IOException("Invalid key specification: $e")
                }
                // Malformed Base64 in the signature yields null instead of an exception, so only
                // this purchase is treated as invalid.
                val signatureBytes = try {
                    Base64.decode(signature, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (signatureBytes != null) {
                    isSignatureValid = try {
                        val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
                        signatureAlgorithm.initVerify(key)
                        // Kotlin's toByteArray encodes as UTF-8, so the bytes checked are exactly
                        // the JSON string Play returned.
                        signatureAlgorithm.update(signedData.toByteArray())
                        // Returns false on a mismatch. InvalidKeyException and SignatureException
                        // are also mapped to false, but a missing SHA1withRSA algorithm is
                        // rethrown.
                        signatureAlgorithm.verify(signatureBytes)
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e)
                    } catch (e: InvalidKeyException) {
                        false
                    } catch (e: SignatureException) {
                        false
                    }
                }
            }
            if (isSignatureValid) {
                validPurchases.add(purchase)
            } else {
                // postValue allows posting from a non-main thread.
                billingRepository.messages.postValue(ValueHolder("Unable to validate purchase"))
            }
        } else if (purchase.purchaseState == PurchaseState.PENDING) {
            DebugLog.debug("Received a pending purchase of SKU: ${purchase.skus}")
            billingRepository.messages.postValue(ValueHolder("Purchase is pending"))
        } else {
            DebugLog.debug("Received an UNSPECIFIED_STATE purchase: $purchase")
        }
    }

    // Each purchase lands in exactly one list, decided by its first SKU only; it.skus[0] throws if
    // a purchase lists no SKUs.
    val (consumables, nonConsumables) = validPurchases.partition {
        BillingRepository.Skus.consumableSkus.contains(it.skus[0])
    }
    DebugLog.debug("processPurchases consumables content $consumables")
    DebugLog.debug("processPurchases non-consumables content $nonConsumables")

    DebugLog.debug(
        "processPurchases purchases in the lcl db ${
            billingRepository.localCacheBillingClient.productDao().parsePurchases().size
        }"
    )
    // All verified purchases, consumables included, are persisted before any consumption, and the
    // spread passes the array as varargs.
    billingRepository.localCacheBillingClient.productDao()
        .savePurchases(*validPurchases.toTypedArray())

    BillingRepository.consumePurchases(billingRepository, consumables)

    DebugLog.debug("acknowledgeNonConsumablePurchasesAsync called")
    // For example, a batch holding only consumables, or nothing valid, still calls
    // grantEntitlement once here.
    if (nonConsumables.isEmpty()) {
        billingRepository.grantEntitlement()
    }
    nonConsumables.forEach { purchase ->
        DebugLog.debug("handleConsumablePurchasesAsync foreach purchase is $purchase")
        // Acknowledgement is asynchronous: handleAcknowledgedPurchase runs from the callback only
        // on OK, and any other response code leaves the purchase unacknowledged with no message.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingRepository.playStoreBillingClient.acknowledgePurchase(params) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingRepository.handleAcknowledgedPurchase(purchase)
                }
            }
        } else {
            billingRepository.handleAcknowledgedPurchase(purchase)
        }
    }
}
