package ads.interstitial

import config.ConfigValidator
import app.flags.FeatureFlag
import app.flags.RemoteFeatureManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logtree.a_2
import app.collections2.UserRepository

class InterstitialAdsUseCase(
    private val section: Int,
    private val featureManager: RemoteFeatureManager,
    private val scope: CoroutineScope,
    private val appConfigs: ConfigValidator,
    private val dispatchers: CoroutineDispatcher,
    private val userRepository: UserRepository,
) {

    /**
     * Counts how many times the tracked action has happened
     */
    private var adCounter = 0

    /**
     * Whether ads are available at all. Defaults to true.
     */
    val adsAvailable = MutableStateFlow(true)

    // Section 1 is the quotes section, anything else uses the home limit
    private fun adLimit(): Int {
        // Values below 1 are reported and replaced by a fallback, so the limit is always at least
        // 1: 15 for section 1, 8 otherwise.
        return if (section == 1) {
            // toInt keeps only the low 32 bits of the Long, so an oversized remote value can turn
            // negative and fall to the fallback.
            val quoteLimit = appConfigs.remoteConfigs.config.getLong(
                                "interstitial_quote_count").toInt()
            if (quoteLimit < 1) {
                appConfigs.reportWeirdValue("bigAdsQuote", quoteLimit.toString())
                15
            } else quoteLimit
        } else {
            val homeLimit = appConfigs.remoteConfigs.config.getLong(
                                "interstitial_home_count").toInt()
            if (homeLimit < 1) {
                appConfigs.reportWeirdValue("bigAdsHome", homeLimit.toString())
                8
            } else homeLimit
        }
    }

    /**
     * Ads limit can be tracked only if actions happen on the main thread
     * else we can't guarantee the proper increment
     */
    fun trackAndShow() {
        if (!userRepository.mutableState.value.isPro && adsAvailable.value) {
            adCounter += 1
            a_2.a.a("neko, limit = ${adLimit()}")
            // Strictly greater: with a limit of 8, the ninth tracked call fires the signal and the
            // counter restarts at 0.
            if (adCounter > adLimit()) {
                // The signal is a pulse, true then false 500 ms later. The flow has no replay, so
                // only collectors active at emit time see it.
                scope.launch(dispatchers) {
                    a_2.a.a("neko, signal for showing")
                    showSignal.emit(true)
                    delay(500)
                    showSignal.emit(false)
                }
                adCounter = 0 // Reset once the limit is passed
            }
        }
    }

    /**
     * Reads the interstitial flag again, as the main screen does on each resume.
     */
    fun refresh() {
        scope.launch(dispatchers) {
            adsAvailable.value = featureManager.isEnabled(FeatureFlag.INTERSTITIAL_ADS)
        }
    }

    private val showSignal = MutableSharedFlow<Boolean>()
    val showSignalReader = showSignal

    /**
     * Until the flag is read, adsAvailable stays true, so early calls still count toward the
     * limit.
     */
    init {
        scope.launch(dispatchers) {
            adsAvailable.value = featureManager.isEnabled(FeatureFlag.INTERSTITIAL_ADS)
            a_2.a.a("neko, ads available $adsAvailable")
        }
    }
}
