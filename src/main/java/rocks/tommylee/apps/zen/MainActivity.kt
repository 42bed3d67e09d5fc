/*
 * Hosts the app's navigation screen and switches its ads on and off. On first creation it writes
 * rating-dialog thresholds, checks stored counters and a first-run timestamp, and may show the
 * rating dialog. LiveData from MainViewModel drives toggleAds, which builds a new banner AdView or
 * tears the current one down. mAdView exists only after an ad was shown, so each lifecycle hook
 * checks isInitialized first. The bottom bar is tied to the navigation controller through a menu
 * inflated outside the layout.
 */
package rocks.tommylee.apps.zen

import android.content.Context
import android.os.Bundle
import android.widget.PopupMenu
import androidx.activity.k_2
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationBarView
import app.ads.util.AdsUtils
import databinding.ActivityMainBinding
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import k1.b
import k1.n
import kotlinx.coroutines.launch
import app.main.AskFriendRecommendationCoroutine
import app.main.BannerAdListener
import app.main.BillingResultObserver
import app.main.BindActionsCoroutine
import app.main.InitFullPageAdsCoroutine
import app.main.MainViewModel
import app.main.RunTutorialCoroutine
import app.collections2.AdsPreventionRepository
import rocks.tommylee.apps.zen.base.BaseActivity

class MainActivity : BaseActivity() {
    companion object {}

    lateinit var binding: ActivityMainBinding
    lateinit var navController: k1.u_2

    /**
     * Only ever cleared here: toggleAds(false) sets it back to null.
     */
    var interstitialAd: b7.a_2? = null
    /**
     * Assigned only in toggleAds(true), so every other use checks isInitialized before touching
     * it.
     */
    lateinit var mAdView: AdView

    override fun getAdConfig(): MainViewModel = viewModel

    /**
     * The same instance is returned by getAdConfig, so base-class code and this activity share one
     * ad state.
     */
    private val viewModel: MainViewModel by viewModels {
        ba.c_2.h(this, MainViewModel::class, te.s_2.E(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // savedInstanceState is null only on a real launch, not after recreation such as rotation.
        // So the launch counter and the recommendation coroutine run once per launch.
        if (savedInstanceState == null) {
            // Rating dialog options and the conditions under which the rating dialog is shown.
            val dialogOptions = oe.l_2()
            dialogOptions.x = ne.c_2(R.string.rating_dialog_button_rate_never, null)
            dialogOptions.A = 3
            dialogOptions.y = 9
            // The four thresholds are rewritten on every launch, so these values replace anything
            // stored before: 10 launches and 2 days at first, then 7 and 7 after "later".
            getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
                .putInt("minimum_launch_times", 10).apply()
            getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
                .putInt("minimum_days", 2).apply()
            getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
                .putInt("minimum_launch_times_to_show_again", 7).apply()
            getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
                .putInt("minimum_days_to_show_again", 7).apply()
            dialogOptions.K = pe.a_2(
                getString(R.string.mn_tamago_labs_email),
                getString(R.string.email_support_subject)
            )

            // Checking the tag keeps a second rating dialog from stacking on one that is already
            // showing.
            if (supportFragmentManager.findFragmentByTag("AwesomeAppRatingDialog") == null) {
                if (dialogOptions.z) {
                    // The launch counter grows by one only when the options' z flag is set.
                    val launchTimes = getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE)
                        .getInt("launch_times", 0) + 1
                    getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
                        .putInt("launch_times", launchTimes).apply()
                }
                val agreed = k_2.p(this).getBoolean("dialog_agreed", false)
                val doNotShowAgain = k_2.p(this).getBoolean("dialog_do_not_show_again", false)
                var timestamp = k_2.p(this).getLong("timestamp", -1L)
                // -1 marks a missing timestamp; the first run stores the current time, so days
                // starts at 0.
                if (timestamp == -1L) {
                    timestamp = System.currentTimeMillis()
                    k_2.p(this).edit().putLong("timestamp", timestamp).apply()
                }
                val showLater = k_2.p(this).getBoolean("dialog_show_later", false)
                // toDays truncates, so 47 hours since the timestamp count as 1 day.
                val days = TimeUnit.MILLISECONDS.toDays(
                    Date(System.currentTimeMillis()).time - Date(timestamp).time
                )
                // After "later" the repeat thresholds apply, otherwise the first-start thresholds.
                val meetsConditions = if (showLater) {
                    !(agreed || doNotShowAgain ||
                            days < k_2.p(this).getInt("minimum_days_to_show_again", 14) ||
                            k_2.p(this).getInt("launch_times", 0) <
                            k_2.p(this).getInt("minimum_launch_times_to_show_again", 5))
                } else {
                    // Any single blocker suppresses the dialog. With the fallback values of 3 days
                    // and 5 launches, day 2 with 6 launches is blocked by the day rule, and day 3
                    // with 6 launches passes.
                    !(agreed || doNotShowAgain ||
                            days < k_2.p(this).getInt("minimum_days", 3) ||
                            k_2.p(this).getInt("launch_times", 0) <
                            k_2.p(this).getInt("minimum_launch_times", 5))
                }
                // The options travel to the dialog as a serializable argument, and it is shown
                // under the same tag checked above.
                if (meetsConditions) {
                    val ratingDialog = oe.n_2()
                    val args = Bundle()
                    args.putSerializable("DialogOptions", dialogOptions)
                    ratingDialog.arguments = args
                    ratingDialog.j(supportFragmentManager, "AwesomeAppRatingDialog")
                }
            }

            // Launch coroutine from this activity lifecycle and call AskFriendRecommendationCoroutine() inside.
            lifecycleScope.launchWhenStarted {
                AskFriendRecommendationCoroutine(this@MainActivity)
            }
        }

        viewModel.adConfigLiveData.observe(this, Observer {
            // getContentIfNotHandled yields content only once, so an event delivered again reads
            // as null and takes the hide branch.
            if (it?.getContentIfNotHandled()?.showAds == true) {
                toggleAds(true)
            } else {
                toggleAds(false)
            }
        })

        // Both observers call toggleAds, so whichever emits last decides the banner state.
        viewModel.liveData?.observe(this, Observer {
            toggleAds(it?.toShow == true)
        })

        // Launch coroutine from this activity lifecycle and call BindActionsCoroutine() inside.
        lifecycleScope.launch {
            BindActionsCoroutine(this@MainActivity)
        }

        viewModel.interstitialLiveData.observe(this, BillingResultObserver(this))

        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.navHostContainer.id) as NavHostFragment
        navController = navHostFragment.navController

        // PopupMenu is only used to obtain a Menu inflated from the bottom navigation resource.
        val popupMenu = PopupMenu(this, null)
        popupMenu.inflate(R.menu.bottom_nav_menu)
        val menu = popupMenu.menu

        // The listener gets the inflated menu, not the bar's own menu, to map selected items to
        // destinations.
        binding.bottomNav.setOnItemSelectedListener(rj.c_2(menu, navController))
        val weakRef = WeakReference<NavigationBarView>(binding.bottomNav)

        // Only a weak reference to the bar goes into the registered listener, together with the
        // same menu.
        navController.b(rj.d_2(
            weakRef, navController, menu, binding.bottomNav
        )
        )

        // Launch coroutine from this activity lifecycle and call RunTutorialCoroutine() inside.
        lifecycleScope.launchWhenStarted {
            RunTutorialCoroutine(this@MainActivity)
        }


    }

    /**
     * The banner is destroyed before super.onDestroy tears down the activity.
     */
    override fun onDestroy() {
        if (::mAdView.isInitialized) {
            mAdView.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (::mAdView.isInitialized) {
            mAdView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::mAdView.isInitialized) {
            mAdView.resume()
        }
        // The interstitial use case is refreshed on every resume, including the first.
        viewModel.interstitialAdsUseCase.refresh()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is first given to navController.n(); the superclass handles it only when
        // that returns false.
        return navController.n() || super.onSupportNavigateUp()
    }

    fun toggleAds(toShow: Boolean) {
        AdsPreventionRepository.log("Main - Toggling ads with toShow $toShow")
        // A banner needs an ad unit; none resolves outside the expected package
        if (toShow && viewModel.adUnitId.isNotEmpty()) {
            // Any earlier banner is destroyed before it is replaced, so at most one AdView lives
            // in the container.
            if (::mAdView.isInitialized) {
                mAdView.destroy()
            }
            mAdView = AdView(this)
            mAdView.setAdUnitId(viewModel.adUnitId)
            mAdView.setAdSize(AdsUtils.getAdSize(this, binding.adBannerContainer))
            binding.adBannerContainer.removeAllViews()
            binding.adBannerContainer.addView(mAdView)
            mAdView.loadAd(AdRequest.Builder().build())
            // The listener is attached after loadAd has already been called.
            mAdView.setAdListener(BannerAdListener(this))

            // Each call with toShow true launches the full-page ad setup again.
            lifecycleScope.launch {
                InitFullPageAdsCoroutine(this@MainActivity)
            }

        } else {
            // Hiding removes the views and destroys the banner, but mAdView stays initialized, so
            // later pause, resume and destroy calls still reach it.
            if (::mAdView.isInitialized) {
                binding.adBannerContainer.removeAllViews()
                mAdView.destroy()
            }
            if (interstitialAd != null) {
                interstitialAd = null
            }
        }
    }
}
