package rocks.tommylee.apps.zen.ui.viewer

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import jonathanfinerty.once.Amount
import jonathanfinerty.once.Once
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity
import rocks.tommylee.apps.zen.components.stickyNotification.StickyNoticeService
import databinding.ActivityViewerBinding
import app.ads.util.AdsUtils
import app.collection.TagResultsObserver
import dashboard.DashboardObserver
import app.dashboard.TagStateObserver
import app.dialog.QuoteDialog
import infosheet.InformationSheetFragment
import transport.QuoteTransport
import app.ui.viewer.BannerAdListener
import app.ui.viewer.loadInterstitial
import app.ui.viewer.observeSuspendCoroutine
import app.ui.viewer.startWith
import app.ui.viewer.ViewPagerPageListener
import viewer.ViewerViewModel
import app.collections2.AdsPreventionRepository
import transport.QuoteKind

class ViewerActivity : BaseActivity() {

    val viewModel: ViewerViewModel by viewModel()

    lateinit var binding: ActivityViewerBinding

    var interstitialAd: InterstitialAd? = null
    var adView: AdView? = null

    var menu: Menu? = null

    @JvmField
    var menuItemsVisible = true // save the visible state of menu items

    @JvmField
    var isActive: Boolean = true

    override fun onBackPressed() {
        // finish() is called directly instead of super.onBackPressed(), so a result with the
        // refresh flag is always delivered as RESULT_OK.
        val data = Intent()
        // Refresh is requested for the transport kinds with ordinals 2 to 4
        val kind = getAdConfig().transport?.kind
        // Depends on QuoteKind declaration order, so reordering the enum changes which kinds
        // request a refresh. A null transport or kind sends false.
        data.putExtra("TO_REFRESH", kind != null && kind.ordinal in 2..4)
        setResult(RESULT_OK, data)
        finish()
        return
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.viewer_single_menu, menu)
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Triple the touch slop (mTouchSlop) of the pager's inner RecyclerView (mRecyclerView) via reflection
        binding.viewpager.apply {
            // getDeclaredField throws NoSuchFieldException if either field is absent at runtime,
            // and the casts assume a RecyclerView and an Int. Either failure
            // crashes onCreate. The recycler belongs to the freshly inflated pager, so each
            // creation multiplies its own value exactly once.
            ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
                isAccessible = true
            }.let { currentItemField ->
                val recycler = currentItemField[this] as RecyclerView
                RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
                    isAccessible = true
                }.let { field ->
                    val field1 = field[recycler] as Int
                    field.set(recycler, field1 * 3)
                }

            }
        }

        /**
         * Toolbar settings
         */
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        /**
         * Viewer settings
         */
        val fromNotification = intent.extras?.containsKey("NOTIFICATION_INTENT_FROM") ?: false
        val stickyCall = intent.extras?.containsKey("NOTIFICATION_INTENT_STICK_PIN") ?: false

        // Notification extras win over the sticky pin, and both win over any parcelled transport.
        // With none of the three present, transport is null.
        val transport = when {
            fromNotification -> QuoteTransport(QuoteKind.NOTIFY)
            stickyCall -> QuoteTransport(QuoteKind.STICKY_PIN)
            else -> intent.extras?.getParcelable<QuoteTransport>("BUNDLE_QUOTE_TRANSPORTER")
        }

        val viewerViewModel = getAdConfig()
        // Runs in the view model's scope, so it is not cancelled when this activity is recreated.
        viewerViewModel.viewModelScope.launch(Dispatchers.Main) { viewerViewModel.startWith(transport) }

        viewModel.tagResults.observe(this, TagResultsObserver(3, this))

        viewModel.dashboardState.observe(this, DashboardObserver(2, this))

        lifecycleScope.launch {
            observeSuspendCoroutine()
        }


        supportFragmentManager.setFragmentResultListener("ui_controls", this, ViewerControlsListener(this))
        supportFragmentManager.setFragmentResultListener("swipe_controls", this, SwipeControlsListener(this))

        /**
         * View Pager settings
         */
        val pageListener = ViewPagerPageListener(this)
        binding.viewpager.registerOnPageChangeCallback(pageListener)

        /**
         * Fab settings
         */
        binding.fabFullscreen.setOnClickListener(FullscreenFabClickListener(this))
        binding.fabSpeak.setOnClickListener(SpeakFabClickListener(this))

        binding.fabPin.setOnClickListener(PinFabClickListener(this))

        // Show the instruction sheet when the instruction has been marked done exactly seven times
        Once.markDone("ONCE_SHOW_QUOTE_INSTRUCTION")
        if (Once.beenDone("ONCE_SHOW_QUOTE_INSTRUCTION", Amount.exactly(7))) {
            InformationSheetFragment().showIn(this, QuoteDialog(this))
        }

        viewModel.uiState.observe(this, AdsStateObserver(this))

        // With a null tagState no observer is attached.
        viewModel.tagState?.observe(this, TagStateObserver(2, this))


        // Stop the sticky notification service when sticky is not enabled
        if (!viewModel.stickyEnabled) {
            // Checked on every creation, so disabling sticky stops the service the next time the
            // viewer opens.
            StickyNoticeService.stopSticky(this)
        }

    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Kept so updateMenuVisibility can reapply menuItemsVisible later. Until the first
        // prepare, menu is null and updates do nothing.
        this.menu = menu
        updateMenuVisibility()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // adView stays null until ads are shown, so these lifecycle calls are no-ops before then.
        adView?.resume()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }


    companion object {

        /***
         * Sets the speak fab icon to stop when enabled, otherwise to play
         */
        fun ViewerActivity.updatePlayIcon(enabled: Boolean) {
            if (enabled) {
                ContextCompat.getDrawable(this, R.drawable.mn_ic_baseline_stop_circle)
                    .also { drawable -> binding.fabSpeak.setFabOptionIcon(drawable) }
            } else {
                ContextCompat.getDrawable(this, R.drawable.mn_ic_baseline_play_circle_outline)
                    .also { drawable -> binding.fabSpeak.setFabOptionIcon(drawable) }
            }
        }

    }

    override fun getAdConfig(): ViewerViewModel {
        return viewModel
    }

    // Fetch/Destroy banner ad when visibility changes.
    fun setAdsVisible(toShow: Boolean) {
        AdsPreventionRepository.log("Viewer - Toggling ads with toShow $toShow")
        if (toShow) {
            adView?.destroy()
            adView = AdView(this).apply {
                adUnitId = getAdConfig().adUnitId
                // Request an adaptive banner sized to the container.
                adSize = AdsUtils.getAdSize(this@ViewerActivity, binding.adBannerContainer)
            }
            // Clearing first keeps a single banner in the container when ads are toggled on
            // repeatedly.
            binding.adBannerContainer.removeAllViews()
            binding.adBannerContainer.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView?.loadAd(adRequest)
            adView?.adListener = BannerAdListener(this)
            lifecycleScope.launch {
                loadInterstitial()
            }

        } else {
            // Remove and destroy the banner ad; drop the interstitial ad.
            if (adView != null) {
                binding.adBannerContainer.removeAllViews()
                adView?.destroy()
            }
            if (interstitialAd != null) {
                interstitialAd = null
            }
        }
    }

    /** Shows the speaking state on the speak fab. */
    fun applyFullscreen(enabled: Boolean) = updatePlayIcon(enabled)

    /** Stops speech; the callback receives the stopped state. */
    fun requestFullscreenState(callback: (Boolean) -> Unit) = stopSpeaking(callback)

    /** Shows or removes ads. */
    fun applyState(toShow: Boolean) = setAdsVisible(toShow)

    fun updateMenuVisibility() {
        menu?.apply {
            // Every item gets the same visibility, so individual items cannot be shown apart from
            // the rest.
            for (i in 0 until this.size()) {
                val item: MenuItem = this.getItem(i)
                item.isVisible = menuItemsVisible
            }
        }
    }

}
