/*
 * Checks that UserRepository's premium flag follows the billing pro status, with both built
 * through the project's Koin definitions under Robolectric.
 */
package app.collections2

import android.app.Application
import android.os.Looper
import app.billing2.Professional
import app.di3.ApplicationServiceProvider
import app.di3.ServiceCompositionProvider
import billing.BillingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    /**
     * Stops the global Koin so later tests can start their own.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun premiumOnlyWhenBillingReportsTheEntitlement() {
        // Built by the project's own definitions, as the app's module list does.
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<BillingRepository>(definition = ApplicationServiceProvider)
                // Work dispatched on the default dispatcher lands on Robolectric's main looper,
                // which the idle calls drain.
                single<CoroutineDispatcher>(named("default")) { Dispatchers.Main }
                single<UserRepository>(definition = ServiceCompositionProvider)
            })
        }.koin
        val users = koin.get<UserRepository>()
        // Lets queued work settle so userState holds its starting value, which is not premium.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(users.userState.value.isPremium)

        // Only the test sets a purchase: billing reports the pro entitlement.
        koin.get<BillingRepository>().proStatus.value = Professional(true)
        // Idle again so the change reaches userState before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(users.userState.value.isPremium)
    }
}
