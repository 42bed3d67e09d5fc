package app.collections2

import android.app.Application
import android.os.Looper
import app.billing2.Professional
import billing.BillingRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    @Test
    fun premiumOnlyWhenBillingReportsTheEntitlement() {
        val context = RuntimeEnvironment.getApplication()
        val billing = BillingRepository(context)
        val users = UserRepository(context, billing, Dispatchers.Main)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(users.userState.value.isPremium)

        // Only the test sets a purchase: billing reports the pro entitlement.
        billing.proStatus.value = Professional(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(users.userState.value.isPremium)
    }
}
