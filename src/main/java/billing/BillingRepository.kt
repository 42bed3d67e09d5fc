package billing

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.billing2.Professional

/**
 * The app's billing: the pro entitlement and the results of billing requests. Only what the start
 * of the app calls is here yet; no purchase is ever made by it, so the user stays unpaid.
 */
class BillingRepository(val context: Context) {

    var key: String = ""
        private set

    /**
     * The pro entitlement; empty until billing reports one.
     */
    val proStatus = MutableLiveData<Professional>()

    /**
     * Results of billing requests, for the screens to show.
     */
    val liveData = MutableLiveData<BillingResponse>()

    /**
     * Registers the in-app purchase key that billing requests are made with.
     */
    fun register(key: String) {
        this.key = key
    }
}

data class BillingResponse(val code: Int, val message: String)
