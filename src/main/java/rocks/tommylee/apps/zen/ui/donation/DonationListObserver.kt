/*
 * Each update of donation products reaches the adapter sorted by PriceComparator.
 */
package rocks.tommylee.apps.zen.ui.donation

import androidx.lifecycle.Observer
import app.billing2.AugmentedSkuDetails
import app.donation.DonationAdapter
import app.donation.PriceComparator

/**
 * Shows the donation products in the adapter.
 */
internal class DonationListObserver(private val donationAdapter: DonationAdapter) :
    Observer<List<AugmentedSkuDetails>> {
    override fun onChanged(value: List<AugmentedSkuDetails>) {
        // sortedWith builds a new sorted list; the observed list keeps its order.
        donationAdapter.submitList(value.sortedWith(PriceComparator()))
    }
}
