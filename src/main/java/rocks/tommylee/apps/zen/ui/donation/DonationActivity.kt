/*
 * Lists donation products and reacts to completed purchases. DonationAdapter reports taps through
 * onDonationClick, which passes the chosen AugmentedSkuDetails and this activity to the view
 * model's billing settings to start the purchase flow. onCreate installs the toolbar, attaches the
 * adapter to the RecyclerView and observes two view-model streams. The donations stream feeds the
 * adapter through DonationListObserver. The state stream feeds donationConsumedObserver, which
 * logs an analytics event and shows a thank-you dialog.
 */
package rocks.tommylee.apps.zen.ui.donation

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing2.AugmentedSkuDetails
import app.donation.DonationAdapter
import app.donation.DonationDialogListener
import app.donation.DonationViewModel
import app.share2.SpacingDecoration
import app.util2.ValueHolder
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity
import rocks.tommylee.apps.zen.databinding.ActivityDonateBinding

class DonationActivity : BaseActivity(), DonationAdapter.OnDonationClickListener {
    private val viewModel: DonationViewModel by viewModel()
    private lateinit var binding: ActivityDonateBinding

    override fun onDonationClick(sku: AugmentedSkuDetails) {
        viewModel.settings.launchBillingFlow(this, sku)
    }

    /**
     * Observes consumed purchases: logs the donated product once and shows a thank-you dialog.
     */
    private val donationConsumedObserver = Observer<ValueHolder<Purchase?>?> { item ->
        item?.let {
            // A null holder, or a null from getValueIfNotConsumed, skips both the event and the
            // dialog. Only the first product id, at index INITIAL_STATE (0), is matched. Ids not
            // listed log nothing, but the dialog still shows.
            it.getValueIfNotConsumed()?.let { purchases ->
                // Map the purchased product id to its analytics event
                when (purchases.skus[INITIAL_STATE]) {
                    "give_pizza" -> analytics.logEvent("zen_iap_donate_pizza", emptyMap())
                    "give_coffee" -> analytics.logEvent("zen_iap_donate_coffee", emptyMap())
                    "give_dinner" -> analytics.logEvent("zen_iap_donate_dinner", emptyMap())
                    "give_matcha" -> analytics.logEvent("zen_iap_donate_coffee", emptyMap())
                    "give_salads" -> analytics.logEvent("zen_iap_donate_salad", emptyMap())
                    "give_thanks" -> analytics.logEvent("zen_iap_give_thanks", emptyMap())
                }

                // The layout is inflated with no parent because the builder takes it as the
                // dialog's view. The !! below throws if dialog_received lacks
                // trophy_animation_view.
                val dialogView = layoutInflater.inflate(R.layout.dialog_received, null)
                val trophyView = dialogView.findViewById<LottieAnimationView>(R.id.trophy_animation_view)!!
                // Each tap on the trophy replays its Lottie animation.
                trophyView.setOnClickListener { trophyView.playAnimation() }
                MaterialAlertDialogBuilder(this)
                    .setView(dialogView)
                    .setOnDismissListener(DonationDialogListener())
                    .create()
                    .show()
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        binding = ActivityDonateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // supportActionBar is read right after this, so the title and the up button are applied to
        // this toolbar.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            title = getString(R.string.support_development)
            setDisplayHomeAsUpEnabled(true)
        }

        val donationsAdapter = DonationAdapter(this)

        binding.recyclerView.apply {
            adapter = donationsAdapter
            addItemDecoration(SpacingDecoration(this@DonationActivity))
            layoutManager = LinearLayoutManager(this@DonationActivity)
        }

        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is active and are removed when it is destroyed.
        viewModel.donations.observe(this, DonationListObserver(donationsAdapter))
        viewModel.state.observe(this, donationConsumedObserver)
    }

    override fun getAdConfig() = viewModel
}
