/*
 * Drives the upgrade and donation screens under Robolectric, with SKU details registered on the
 * billing client's test hooks before each activity is built. Each test builds its activity and
 * pumps the main looper through until() while asynchronous billing and repository work completes.
 * It then checks view-model state, rendered rows, dialogs or logs. Offers, the test purchase and
 * the Koin container are shared state, so offers must be registered before buildActivity, and
 * tearDown clears them after every test.
 */
package rocks.tommylee.apps.zen.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing2.Professional
import billing.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import ixvelia.UpgradeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.ui.donation.DonationActivity
import rocks.tommylee.apps.zen.ui.upgrade.Failure
import rocks.tommylee.apps.zen.ui.upgrade.Success
import rocks.tommylee.apps.zen.ui.upgrade.UpgradeActivity

/**
 * The upgrade and donation screens through the stand-in billing client, which answers unpaid.
 */
@RunWith(AppStartRunner::class)
class BillingScreensTest {

    /**
     * Runs after every test and clears what offer() and setPurchaseForTest registered, then stops
     * Koin, so the next test starts with no leftover offers, purchase or container.
     */
    @After
    fun tearDown() {
        BillingClient.resetForTest()
        stopKoin()
    }

    /**
     * Builds the SKU JSON from the arguments; the price is micros divided by a million as a
     * Double, so 4_990_000 gives "4.99" and 990_000 gives "0.99", the strings the assertions
     * expect.
     */
    private fun offer(sku: String, title: String, micros: Long) = BillingClient.offerSkuDetailsForTest(
        SkuDetails("""{"productId":"$sku","type":"inapp","title":"$title","price":"${micros / 1e6}","price_amount_micros":$micros}""")
    )

    /** Runs the main looper until the check passes, for up to 5 s. */
    private fun until(check: () -> Boolean) {
        // 500 rounds of idle plus a 10 ms sleep come to about 5 s; the sleep lets background
        // threads post back to the main looper. If the check never passes the loop simply returns,
        // and the next assertion reports the failure.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun upgradeOffersProLeavesUnpaidFreeAndThanksWhenPro() {
        offer("pro", "Zen Pro", 4_990_000)
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        val viewModel = activity.getAdConfig() as UpgradeViewModel
        until { (viewModel.offerState.value as? Success)?.data != null }
        // The feature order is expected exactly as listed, repeated 4 included.
        assertEquals(listOf(1, 2, 3, 4, 4), viewModel.featuresState.value?.map { it.order })
        assertEquals("4.99", (viewModel.offerState.value as Success).data?.price)

        // The tap starts a purchase that the client answers with USER_CANCELED, so the screen must
        // stay unpaid, with no premium flag and no thanks indicator.
        activity.findViewById<View>(R.id.go_pro_button)!!.performClick()
        until { viewModel.purchaseState.value != null }
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, (viewModel.purchaseState.value as Failure).code)
        assertFalse(viewModel.isPremium)
        assertFalse(activity.findViewById<View>(R.id.upgrade_thanks_indicator)!!.isShown)

        // Setting proStatus on the shared repository is what turns the screen pro; until() waits
        // for its observer to show the thanks indicator.
        GlobalContext.get().get<BillingRepository>().proStatus.value = Professional(true)
        until { activity.findViewById<View>(R.id.upgrade_thanks_indicator)!!.isShown }
        assertTrue(activity.findViewById<View>(R.id.upgrade_thanks_indicator)!!.isShown)
    }

    @Test
    fun donationsSortedByPriceAndConsumedDonationThanked() {
        // Offers are registered out of price order, so rows reading 0.99, 4.99, 9.99 show that the
        // screen sorts them.
        offer("give_pizza", "Pizza (Zen)", 9_990_000)
        offer("give_coffee", "Coffee (Zen)", 990_000)
        offer("give_salads", "Salads (Zen)", 4_990_000)
        val activity = Robolectric.buildActivity(DonationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits until all three rows are laid out before reading their price text.
        until { list.childCount == 3 }
        val prices = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.sku_price_text_view)!!.text.toString()
        }
        assertEquals(listOf("0.99", "4.99", "9.99"), prices)

        // Only the test's own calls make a purchase (its signature does not verify) and consume it.
        val billing = GlobalContext.get().get<BillingRepository>()
        // The same Purchase object is later passed to consumePurchases, so the purchase the client
        // hands out and the one consumed are identical.
        val coffee = Purchase("""{"productId":"give_coffee","purchaseToken":"t","purchaseState":1}""", "")
        BillingClient.setPurchaseForTest(coffee)
        // After sorting, row 0 is coffee, the cheapest.
        list.getChildAt(0).performClick()
        until { billing.messages.value != null }
        // The failed validation must show up as the repository's message and must leave the user
        // not premium.
        assertEquals("Unable to validate purchase", billing.messages.value?.value)
        assertFalse(GlobalContext.get().get<app.collections2.UserRepository>().userState.value.isPremium)
        // Consuming directly must end in the thank-you dialog and in an analytics event whose name
        // includes the coffee SKU.
        BillingRepository.consumePurchases(billing, listOf(coffee))
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("Event zen_iap_donate_coffee") })
    }
}
