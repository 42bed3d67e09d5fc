/*
 * Shows the pause screen: a looping Lottie animation with a phrase, a swipe arrow that fades in,
 * and an optional native ad. PauseViewModel supplies two LiveData streams. The ads flag decides
 * whether the ad frame is shown and loadAds is called, and the content model sets the text, the
 * animation height and the animation file. Fragment results tell the host to hide its controls and
 * to move on when the arrow is tapped. The loaded ad is kept in nativeAd so it can be destroyed
 * when it is replaced or when the view goes away.
 */
package app.pause

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.quote.share.QuoteShareFragment
import app.util.AppUtils
import com.airbnb.lottie.LottieDrawable
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.PauseFragmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AnalyticsLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rocks.tommylee.apps.zen.R

class PauseFragment : QuoteShareFragment() {
    private val viewModel by viewModel<PauseViewModel>()

    private val analytics: AnalyticsLogger by inject()
    private var binding: PauseFragmentBinding? = null

    companion object

    private var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val eventDescription =
            getString(R.string.tracking_screen_contemplate)
        analytics.logEvent(
            "screen_view",
            listOf("screen_name" to eventDescription)
        )
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen becomes visible, asks the host to hide both the floating button and
        // the menu.
        setFragmentResult("ui_controls", bundleOf("isFabVisible" to false, "isMenuVisible" to false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PauseFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes a late ad callback see null and destroy its ad rather than
        // touch a dead view; the ad already held is released on the next line.
        binding = null
        nativeAd?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.pauseSwipe.setOnClickListener {
            // Signals the host through the shared swipe-right key; the bundle carries no data.
            setFragmentResult(AppUtils.KEY_SWIPE_RIGHT, Bundle.EMPTY)
        }

        // A true value shows the frame and requests an ad; false only hides the frame, and nothing
        // is loaded.
        viewModel.adsEnabledState.observe(viewLifecycleOwner) {
            if (it) {
                binding?.adFrame?.isVisible = true
                loadAds()
            } else {
                binding?.adFrame?.isVisible = false
            }
        }

        viewModel.nativeAdState.observe(viewLifecycleOwner) {
            binding?.pauseDeepBreatheText?.text = it.content.text

            binding?.pauseAnimationView?.apply {
                // The height arrives already in pixels, converted from dp in the view model.
                updateLayoutParams<ViewGroup.LayoutParams> {
                    height = it.animationHeight
                }
                setAnimation(it.content.animationPath)
                // Plays the chosen animation in an endless loop.
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }

            animateArrow()
        }
    }

    fun loadAds() {
        // The pause ad unit is what BaseActivity resolves into the hosting activity's view model.
        val host = requireActivity() as rocks.tommylee.apps.zen.base.BaseActivity
        // Reads the unit id from the hosting activity's config, so the cast above throws if the
        // fragment is hosted by any other activity type.
        val adUnitId = host.getAdConfig()?.shareText.orEmpty()
        val adLoader = AdLoader.Builder(requireContext(), adUnitId)
            .forNativeAd { ad: NativeAd ->
                // Show the ad.
                val frameLayout: FrameLayout = binding?.adFrame ?: run {
                    ad.destroy()
                    return@forNativeAd
                }
                // Releases the previously shown ad before keeping the new one, so at most one ad
                // is held.
                nativeAd?.destroy()
                nativeAd = ad
                val adView = layoutInflater.inflate(
                    R.layout.native_pauseplayer_ad,
                    null
                ) as NativeAdView
                adView.setNativeAd(ad)
                // Clears the frame first so that repeated loads never stack ad views.
                frameLayout.removeAllViews()
                frameLayout.addView(adView)
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().build())
                    .build()
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val error =
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
                    // A failure is only logged as domain, code and message; the frame stays
                    // visible but empty.
                    po.a_2.a.a("Pause Feature, Native Ads Error = $error")
                }
            })
            .build()

        val publisherAdRequestBuilder = AdRequest.Builder()
        val adRequest = publisherAdRequestBuilder.build()
        // Each call starts a fresh request with default parameters.
        adLoader.loadAd(adRequest)
    }

    private fun animateArrow() {
        // Runs on the view's lifecycle scope, so it is cancelled if the view is destroyed during
        // the delay, before binding!! is reached.
        viewLifecycleOwner.lifecycleScope.launch {
            val DELAY = 1000L
            // Waits one second, then fades the arrow in over another second.
            delay(DELAY)
            val pauseSwipe = binding!!.pauseSwipe
            pauseSwipe.visibility = View.VISIBLE
            YoYo.with(Techniques.FadeIn)
                .duration(DELAY)
                .playOn(binding!!.pauseSwipe)
        }
    }
}
