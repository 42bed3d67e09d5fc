package billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.collections2.UserRepository
import app.di3.ApplicationServiceProvider
import app.di3.ServiceCompositionProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Billing through the stand-in client, which answers unpaid: the repository as the app's Koin
 * definitions build it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingTest {

    private lateinit var koin: Koin

    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).get() }

    @Before
    fun start() {
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<BillingRepository>(definition = ApplicationServiceProvider)
                single<CoroutineDispatcher>(named("default")) { Dispatchers.Main }
                single<UserRepository>(definition = ServiceCompositionProvider)
            })
        }.koin
        offer("pro", "Zen Pro", 4_990_000)
    }

    @After
    fun stop() {
        BillingClient.resetForTest()
        stopKoin()
    }

    private fun offer(sku: String, title: String, micros: Long) = BillingClient.offerSkuDetailsForTest(
        SkuDetails("""{"productId":"$sku","type":"inapp","title":"$title","price":"${micros / 1e6}","price_amount_micros":$micros}""")
    )

    private fun purchase(sku: String, signature: String) =
        Purchase("""{"productId":"$sku","purchaseToken":"token-$sku","purchaseState":1,"acknowledged":false}""", signature)

    /** Runs the main looper until the live data's value passes the check, for up to 5 s. */
    private fun <T> await(live: LiveData<T>, check: (T?) -> Boolean): T? {
        var value: T? = null
        val observer = Observer<T> { value = it }
        live.observeForever(observer)
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(value)) break
            Thread.sleep(10)
        }
        live.removeObserver(observer)
        return value
    }

    @Test
    fun purchaseWithoutValidSignatureLeavesTheUserFree() {
        val billing = koin.get<BillingRepository>()
        val users = koin.get<UserRepository>()
        billing.connect("key")
        val pro = await(billing.proSkuDetails) { it != null }!!
        assertEquals("Zen Pro", pro.title)

        // Only the test's own call makes a purchase; its signature does not verify.
        BillingClient.setPurchaseForTest(purchase("pro", ""))
        billing.launchBillingFlow(activity, pro)
        assertEquals("Unable to validate purchase", await(billing.messages) { it != null }?.value)
        assertEquals(false, await(billing.proStatus) { it != null }?.entitled)
        assertFalse(users.userState.value.isPremium)
    }
}
