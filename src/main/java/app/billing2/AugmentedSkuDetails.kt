/*
 * Carries an sku's price, text and raw JSON alongside a canPurchase flag.
 */
package app.billing2

data class AugmentedSkuDetails(
	val canPurchase: Boolean,
	val sku: String,
	val type: String?,
	val title: String?,
	val description: String?,
	val price: String?,
	val priceAmountMicros: Long?,
	val originalJson: String?
)
