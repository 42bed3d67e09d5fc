/*
 * Shows the splash screen. onCreate binds the layout into a SplashBinding, throwing if a required
 * view is absent, and observes the view model's dark-theme flag. Each onStart starts a fresh
 * "fonts" HandlerThread and requests a typeface through FontProvider, with a callback that wraps
 * this activity. It also launches SplashLoadingTextCoroutine over the loading strings on the main
 * dispatcher. onStop cancels that job and quits the thread's looper, so each start and stop pair
 * owns its own thread and job.
 */
package rocks.tommylee.apps.zen.ui.splash

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SplashBinding
import di.componentScope
import fontprovider.FontCallback
import fontprovider.FontProvider
import fontprovider.FontQueryRequest
import fontprovider.HandlerCallback
import fontquery.FontQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logtree.Logger
import app.collections2.PinnedQuotePreferences
import rocks.tommylee.apps.zen.R
import rocks.tommylee.apps.zen.base.BaseActivity
import app.splash.SplashLogoObserver
import app.splash.SplashLoadingTextCoroutine
import app.splash.SplashTypefaceCallback
import app.splash.SplashViewModel
import app.utils.CommonUtils
import app.quote.share.BaseQuoteViewModel
import views.ViewLookup

class SplashActivity : BaseActivity() {

    companion object {}

    /**
     * Set only in onCreate, once every required view is found; reading it before then throws.
     */
    lateinit var binding: SplashBinding

    /**
     * Replaced on every onStart with a handler on a new thread. onStop quits that thread through
     * this field, so onStop relies on onStart having run first.
     */
    lateinit var mHandler: Handler

    private var loadingJob: Job? = null

    /**
     * Resolved from the component scope on first access, not when the activity is constructed.
     */
    val viewModel: SplashViewModel by lazy {
        componentScope().get(null, SplashViewModel::class, null)
    }

    val quoteRepository: PinnedQuotePreferences by lazy {
        componentScope().get(null, PinnedQuotePreferences::class, null)
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Binds the layout's views; the id of the first missing one is reported.
        var missingId = R.id.image_logo
        val imageLogo = ViewLookup.findChildViewById(view, R.id.image_logo) as ImageView?
        if (imageLogo != null) {
            missingId = R.id.progressBar
            // The progress bar is only checked for presence; SplashBinding is built without it.
            if ((ViewLookup.findChildViewById(view, R.id.progressBar) as ProgressBar?) != null) {
                missingId = R.id.text_app_name
                val textAppName = ViewLookup.findChildViewById(view, R.id.text_app_name) as TextView?
                if (textAppName != null) {
                    missingId = R.id.text_loading_description
                    val textLoadingDescription =
                        ViewLookup.findChildViewById(view, R.id.text_loading_description) as TextView?
                    if (textLoadingDescription != null) {
                        val root = view as ConstraintLayout
                        this.binding = SplashBinding(root, imageLogo, textAppName, textLoadingDescription)
                        setContentView(root)

                        // The observer holds this activity and is bound to its lifecycle, so
                        // dark-theme updates stop once the activity is destroyed.
                        viewModel.isDarkTheme.observe(this, SplashLogoObserver(this))
                        return
                    }
                }
            }
        }
        // missingId names the last view looked up. For example, if text_app_name is absent the
        // checks stop there and the message reports that resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun onStart() {
        super.onStart()

        val handlerThread = HandlerThread("fonts")
        handlerThread.start()
        mHandler = Handler(handlerThread.looper)

        val fontCallback: SplashTypefaceCallback = SplashTypefaceCallback(this)
        val query = FontQuery("Julee", bestEffort = true).build()
        Logger.root.debug("Requesting a font. Query: %s", query)
        val request = FontQueryRequest(query)
        val callback = FontCallback(fontCallback)
        val newHandler = HandlerCallback(mHandler)
        // The request carries the application context rather than the activity, along with the
        // fonts-thread handler and the callback wrapping SplashTypefaceCallback.
        FontProvider.request(applicationContext, request, 0, newHandler, callback)

        val loadingTextItems = resources.getStringArray(R.array.loading_text_item)

        // The loading strings are read once per start and handed to a coroutine on the main
        // dispatcher, which onStop cancels.
        loadingJob = CoroutineScope(Dispatchers.Main).launch {
            SplashLoadingTextCoroutine(loadingTextItems, this@SplashActivity).run()
        }
    }

    override fun onStop() {
        loadingJob?.cancel()
        loadingJob = null
        // quitSafely lets messages already due on the fonts thread finish before the thread stops.
        // The next onStart builds a new thread rather than reusing this looper.
        mHandler.looper.quitSafely()
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is applied again every time the window regains focus, not just once.
        if (hasFocus) {
            CommonUtils.enableImmersiveMode(this)
        }
    }

    override fun getAdConfig(): BaseQuoteViewModel {
        return this.viewModel
    }

}
