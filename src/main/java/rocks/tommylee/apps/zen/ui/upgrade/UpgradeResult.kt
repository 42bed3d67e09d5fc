package rocks.tommylee.apps.zen.ui.upgrade

import app.billing2.AugmentedSkuDetails
import billing.BillingRepository
import logtree.Timber

/**
 * State of an upgrade request as the upgrade screen shows it.
 */
sealed class UpgradeResult<out T>

class Success<out T>(val data: T?) : UpgradeResult<T>()

class Failure(val code: Int, val error: String?) : UpgradeResult<Nothing>()

object Loading : UpgradeResult<Nothing>()

object None : UpgradeResult<Nothing>()

/**
 * The product that unlocks pro.
 */
const val STANDARD = BillingRepository.PRO

/**
 * Billing queries no other product than "pro", so the sale is offered on that product.
 */
const val DISCOUNT_SALE = BillingRepository.PRO

val AugmentedSkuDetails.productId: String
    get() = sku

val AugmentedSkuDetails.offerPriceFormatted: String?
    get() = price

/**
 * Log of the upgrade screen, through Timber.
 */
object Debugger {
    fun i(message: String) = Timber.i(message)

    fun e(message: String) = Timber.e(message)
}
