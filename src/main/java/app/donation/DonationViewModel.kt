package app.donation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import app.billing2.AugmentedSkuDetails
import app.quote.share.BaseQuoteViewModel
import app.util2.ValueHolder
import com.android.billingclient.api.Purchase

class DonationViewModel(application: Application) : BaseQuoteViewModel(application, null) {
	internal val donations: LiveData<List<AugmentedSkuDetails>>
	internal val state: c0_2<ValueHolder<Purchase?>>

	init {
		// Connects once at construction; onCleared() disconnects, keeping the connection tied to this view
		// model.
		settings.connect(title)
		donations = settings.skuDetails
		state = settings.shareText
	}

	override fun onCleared() {
		settings.disconnect()
	}
}
