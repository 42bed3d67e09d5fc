/*
 * Wraps a Purchase, copying its token and its a() result at construction and keeping a mutable
 * state that starts at 0; equality and hashing go through the wrapped Purchase.
 */
package app.billing2

import com.android.billingclient.api.Purchase

class PurchaseWrapper(val data: Purchase) {
	val purchaseToken = data.purchaseToken
	val orderId = data.a()
	var state = 0

	override fun equals(other: Any?): Boolean = when (other) {
		is PurchaseWrapper -> data == other.data
		is Purchase -> data == other
		else -> false
	}

	override fun hashCode(): Int = data.hashCode()
}
