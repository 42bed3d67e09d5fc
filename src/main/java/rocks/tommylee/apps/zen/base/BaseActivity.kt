/*
 * Provides a shared base for activities. On creation it fills the object returned by the
 * subclass's getAdConfig with strings from native functions. It also maps the Up button to back
 * navigation, posts toasts from the lifecycle scope and stops a held speech engine. The companion
 * object loads the native library when the class is initialized, which happens before any instance
 * exists, so the external functions are available by the time onCreate calls them.
 */
package rocks.tommylee.apps.zen.base

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import app.quote.share.BaseQuoteViewModel
import app.scheduler.NotificationScheduler
import helpers.resolveAdUnitId
import helpers.toast
import logging.AnalyticsLogger
import logging.CrashlyticsLogger
import app.quote.share.QuoteShareManager
import speech.SpeechEngine

abstract class BaseActivity : AppCompatActivity() {

    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getSpeechViewModel method below, which has the same signature.
     */
    @get:JvmName("speechViewModelValue")
    val speechViewModel: AnalyticsLogger by inject()
    private val settingsRepository by inject<CrashlyticsLogger>()
    private val analyticsTracker by inject<NotificationScheduler>()
    private val quoteShareManager: QuoteShareManager by inject()

    var textToSpeechHolder: SpeechEngine? = null
    /**
     * Only stopSpeaking resets this flag here; setting it to true is left to callers.
     */
    var isSpeaking = false

    private external fun packageName(): String

    private external fun inAppPurchaseKey(): String

    private external fun banner1Id(): String

    private external fun interstitial1Id(): String

    private external fun nativeAdPauseId(): String

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * initialize the advertisement config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass that returns null skips all of the configuration below.
        getAdConfig()?.let {
            // language has to be set first because the three checks below compare it with the
            // context's package name; on a mismatch each id field gets an empty string.
            it.language = packageName()
            it.title = inAppPurchaseKey()
            // ad unit ids are only resolved when running under the expected package
            it.searchQuery = if (it.context.packageName == it.language) {
                resolveAdUnitId(banner1Id())
            } else {
                ""
            }

            it.sourceUrl = if (it.context.packageName == it.language) {
                resolveAdUnitId(interstitial1Id())
            } else {
                ""
            }

            it.shareText = if (it.context.packageName == it.language) {
                resolveAdUnitId(nativeAdPauseId())
            } else {
                ""
            }
        }
    }

    /**
     * to get the speechViewModel (AnalyticsLogger)
     */
    fun getSpeechViewModel() = speechViewModel

    abstract fun getAdConfig(): BaseQuoteViewModel?

    /**
     * showing dialog message as toast message
     */
    fun showToast(text: String) {
        // The toast is launched on the activity's lifecycle scope, which runs on the main thread
        // and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            toast(this@BaseActivity, text)
        }
    }


    /**
     * stop the TTS utility
     */
    fun stopSpeaking(
        toggleSpeakButtonListener: (Boolean) -> Unit
    ) {
        isSpeaking = false
        // Both the holder and its tts may be null, and the listener still receives false either
        // way.
        textToSpeechHolder?.apply {
            tts?.apply {
                stop()
                shutdown()
            }
        }
        toggleSpeakButtonListener.invoke(isSpeaking)
    }

    companion object {
        // Loads the native library that implements the external functions.
        init {
            // This must run before any external method is called; if the library is missing, class
            // initialization fails with UnsatisfiedLinkError.
            System.loadLibrary("native_lib")
        }
    }}
