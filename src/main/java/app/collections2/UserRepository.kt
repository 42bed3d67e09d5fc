/*
 * Keeps the user's state in one flow that starts as FREE and is replaced on each billing
 * pro-status emission; userState and userFlow expose that same mutableState as read-only types.
 */
package app.collections2

import android.content.Context
import androidx.lifecycle.asFlow
import app.ui.models.UserState
import billing.BillingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The user's state: premium only while the billing repository reports the pro entitlement.
 */
class UserRepository(
    private val context: Context,
    private val billingRepository: BillingRepository,
    private val dispatcher: CoroutineDispatcher
) {

    val mutableState = MutableStateFlow(UserState.FREE)

    val userState: StateFlow<UserState> = mutableState

    val userFlow: Flow<UserState> = mutableState

    init {
        // The collection starts at construction in its own scope, with a supervisor job, on the
        // injected dispatcher.
        CoroutineScope(SupervisorJob() + dispatcher).launch {
            // A null status, or an entitled flag that is null or false, gives isPro false; only
            // entitled true gives isPro true.
            billingRepository.proStatus.asFlow().collect { professional ->
                mutableState.value = UserState(isPro = professional?.entitled == true)
            }
        }
    }
}
