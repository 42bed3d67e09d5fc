package app.main

import androidx.lifecycle.Observer
import billing.BillingResponse
import rocks.tommylee.apps.zen.MainActivity

/** Shows each billing result's message on the main screen. */
class BillingResultObserver(private val activity: MainActivity) : Observer<BillingResponse> {
    override fun onChanged(value: BillingResponse) {
        if (value.message.isNotEmpty()) {
            activity.showToast(value.message)
        }
    }
}
