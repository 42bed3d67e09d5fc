/*
 * Walks a free user from the Settings tab's collection preference to UpgradeActivity and checks
 * its feature list and go-pro button against billing answers set through the BillingClient test
 * hooks. Product details are offered before anything starts, the first purchase attempt gets
 * billing's error, and a purchase set afterwards does not verify. The upgrade activity is built
 * from the intent the preference started, and tearDown resets the billing client and stops Koin.
 */
package rocks.tommylee.apps.zen.ui.upgrade

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import rocks.tommylee.apps.zen.AppStartRunner
import rocks.tommylee.apps.zen.MainActivity
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.idleMainLooper
import rocks.tommylee.apps.zen.ui.settings.SettingsMainFragment

@RunWith(AppStartRunner::class)
class UpgradeScreenTest {

    @After
    fun tearDown() {
        // Reset so the product and purchase set here do not reach the next test.
        BillingClient.resetForTest()
        stopKoin()
    }

    @Test
    fun freeUserSeesTheProFeaturesAndBillingsAnswersToGoPro() {
        BillingClient.offerSkuDetailsForTest(
            SkuDetails("""{"productId":"pro","type":"inapp","title":"Zen Pro","price":"4.99","price_amount_micros":4990000}""")
        )
        // Main → Settings → "Quote collection" as a free user opens the upgrade screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMainLooper(15)
        main.findViewById<View>(R.id.settingsMainFragment)!!.performClick()
        idleMainLooper(15)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsMainFragment
        settings.findPreference<Preference>("pref_collection")!!.performClick()
        // Robolectric does not launch started activities by itself, so the upgrade screen is built
        // from the intent the preference started.
        val upgrade = Robolectric.buildActivity(UpgradeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleMainLooper(15)

        // The header, then the five features in their order.
        val list = upgrade.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(6, list.adapter!!.itemCount)
        // Child 1 is the first feature, after the header at child 0.
        assertEquals(upgrade.getString(R.string.pro_feature_one), list.getChildAt(1).findViewById<TextView>(R.id.text_title)!!.text)

        // Cancelled: billing's error is reported with its code.
        upgrade.findViewById<View>(R.id.go_pro_button)!!.performClick()
        idleMainLooper(15)
        val crashLog = ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.msg }
        // The error is logged under the crash reporter's tag as three messages: the code, an empty
        // debug message, then the non-fatal marker.
        assertEquals(listOf("Error Code: 1", "Debug message: ", "Non-fatal exception"), crashLog)

        // A purchase that does not verify: the user is told, and stays free.
        BillingClient.setPurchaseForTest(Purchase("""{"productId":"pro","purchaseToken":"t","purchaseState":1}""", ""))
        upgrade.findViewById<View>(R.id.go_pro_button)!!.performClick()
        idleMainLooper(15)
        assertEquals("Unable to validate purchase", ShadowToast.getTextOfLatestToast())
        // isShown is false unless the thanks indicator and every parent of it are visible.
        assertFalse(upgrade.findViewById<View>(R.id.upgrade_thanks_indicator)!!.isShown)
    }
}
