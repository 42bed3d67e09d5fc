package app.billing

import com.android.billingclient.api.Purchase
import org.json.JSONException

/** A store for caching a list of purchases. */
interface PurchaseStore {

    /** Retrieves the cached purchases. */
    @Throws(JSONException::class)
    fun parsePurchases(): ArrayList<Purchase>

    /** Caches a new list of purchase details. */
    fun savePurchases(vararg details: Purchase)

    /**
     * Removes the given [purchase] from the list.
     */
    fun deletePurchase(purchase: Purchase)
}
