/*
 * Builds the upgrade screen. It inflates a view-binding layout and fills a recycler view with an
 * adapter that has a title header. It then observes the view model's feature, product, offer,
 * purchase and pro-status streams. Feature updates go to the adapter. Product, offer and purchase
 * results are only logged, while pro status toggles a thank-you indicator. A button click hands
 * control to a new GoProClickListener each time.
 */
package rocks.tommylee.apps.zen.ui.upgrade

import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions

import databinding.ActivityUpgradeBinding

import debugmenu.DebugAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity

import transformation.BannerTransformation

import ixvelia.UpgradeViewModel

class UpgradeActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Koin resolves this lazily, so the view model is created on first access, which here happens
     * inside onCreate.
     */
    private val viewModel: UpgradeViewModel by viewModel()
    private lateinit var binding: ActivityUpgradeBinding
    private val adapter = DebugAdapter(1)
    private var isReady = false

    /**
     * Hands back the same view model, and onCreate reaches every state stream through this method
     * rather than the field.
     */
    override fun getAdConfig(): UpgradeViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUpgradeBinding.inflate(layoutInflater)
        // The binding root must become the content view before the toolbar lookup further down, or
        // findViewById would not find it.
        setContentView(binding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        with(adapter) {
            isEnabled = true
            viewType = 4
        }

        binding.recyclerView.adapter = adapter

        // Passing the recycler view as parent with attachToRoot false gives the header matching
        // layout params while leaving attachment to the adapter.
        val headerView = layoutInflater.inflate(
            R.layout.adapter_header_title_view,
            binding.recyclerView,
            false,
        ).apply {
            // If the layout has no text_title view, the ?. call skips this and the header keeps
            // its layout text.
            findViewById<AppCompatTextView>(R.id.text_title)?.apply {
                text = getString(R.string.pro_feature_subtitle)
            }
        }
        adapter.addHeaderView(headerView)

        // Prices are requested before the observers attach. LiveData delivers its latest value to
        // an observer once the activity is started, so an early result is still seen.
        getAdConfig().getPriceInfo()
        getAdConfig().featuresState.observe(this, UpgradeFeaturesObserver(adapter))

        getAdConfig().productsState.observe(this) {
            when (it) {
                is Success -> {
                    // find returns null when no product has that id, so the log line then reads
                    // null.
                    Debugger.i("Account price: ${it.data?.find { p -> p.productId == STANDARD }}")
                    Debugger.i("APP Sale price: ${it.data?.find { p -> p.productId == DISCOUNT_SALE }}")
                }

                is Failure -> {
                    Debugger.e("${it.code}")
                    Debugger.e("${it.error}")
                }

                is Loading -> {
                    Debugger.i("Loading")
                }

                is None -> {}
            }
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            title = getString(R.string.app_name)
            setDisplayHomeAsUpEnabled(true)
        }

        with(binding.bannerImageView) {
            // Because the placeholder is null, this grey fill shows until Glide's 350 ms
            // cross-fade completes.
            background = ColorDrawable("#E0E0E0".toColorInt())
            Glide.with(context)
                .load(R.drawable.bamboo_bg)
                .transition(withCrossFade(350))
                .placeholder(null)
                .apply(RequestOptions.bitmapTransform(BannerTransformation(3)))
                .into(this)
                .clearOnDetach()
        }

        getAdConfig().offerState.observe(this) {
            when (it) {
                is Success -> {
                    val price = it.data?.offerPriceFormatted
                    Debugger.i("Discount sale price: $price")
                }

                is Failure -> {
                    Debugger.e("${it.code}")
                    Debugger.e("${it.error}")
                }

                is Loading -> {}
                is None -> {}
            }
        }

        getAdConfig().purchaseState.observe(this) {
            when (it) {
                is Success -> {}

                is Failure -> {
                    Debugger.e("${it.code}")
                    Debugger.e("${it.error}")
                }

                is Loading -> {}
                is None -> {}
            }
        }

        with(binding.goProButton) {
            setOnClickListener {
                // A fresh listener is built on each click and given the button as the clicked
                // view.
                GoProClickListener(this@UpgradeActivity).onClick(this)
            }
        }

        getAdConfig().proState.observe(this) {
            when (it) {
                is Success -> {
                    // Only a data value of exactly true shows the indicator, and false or null
                    // hides it.
                    binding.upgradeThanksIndicator.isVisible =
                        it.data == true
                }

                is Failure -> {
                    Debugger.e("${it.code}")
                    Debugger.e("${it.error}")
                }

                is Loading -> {
                    Debugger.e("Loading")
                }

                is None -> {
                    Debugger.e("Idling")
                }
            }
        }
    }
}
