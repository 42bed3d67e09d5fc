package rocks.tommylee.apps.zen.domain.billing.data.model

import com.android.billingclient.api.Purchase

/**
 * A row of purchase_table: the purchase kept as its original JSON and signature, joined by '|'.
 */
data class CachedPurchase(val data: String, val id: Int = 0) {

    constructor(purchase: Purchase) : this(toData(purchase))

    val purchase: Purchase
        get() = data.split('|').let { Purchase(it[0], it[1]) }

    companion object {
        fun toData(purchase: Purchase): String = purchase.originalJson + '|' + purchase.signature
    }
}
