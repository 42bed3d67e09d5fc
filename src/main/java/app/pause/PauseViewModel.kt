/*
 * Prepares the pause screen's data in two coroutines started at creation. One sets adsEnabledState
 * from the remote feature toggle and the premium status. The other builds a PauseModel with an
 * animation height, a phrase and an animation file, then posts it to nativeAdState for the
 * fragment to render. The last animation id is kept in the store's preferences so that
 * back-to-back visits avoid repeating it.
 */
package app.pause

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.quote.share.BaseQuoteViewModel
import config.ConfigValidator
import kotlinx.coroutines.launch
import pause.PauseModel
import pause.data.AppSettingsStore
import pause.data.PauseContent
import rocks.tommylee.apps.zen.R

class PauseViewModel(
    app: Application,
    private val pauseRepository: AppSettingsStore,
    private val appConfigs: ConfigValidator,
) : BaseQuoteViewModel(app, null) {
    val adsEnabledState = MutableLiveData<Boolean>()
    val nativeAdState = MutableLiveData<PauseModel>()

    init {
        viewModelScope.launch {
            // Ads are enabled only when the remote toggle is on and the user is not premium; every
            // other case gives false.
            if (appConfigs.remoteConfigs.config.getBoolean("feature_toggle_pause_native_ads")) {
                if(isPremium) {
                    adsEnabledState.value = false
                } else {
                    adsEnabledState.value = true
                }

            } else {
                adsEnabledState.value = false
            }
        }
        viewModelScope.launch {
            // Converts dp to pixels with the system density: at density 2.0 premium users get 540
            // px and others 500 px.
            val screenHeight = if (isPremium) {
                (270 * Resources.getSystem().displayMetrics.density).toInt()
            } else {
                (250 * Resources.getSystem().displayMetrics.density).toInt()
            }
            val model = PauseModel()

            model.animationHeight = screenHeight

            val prefs = pauseRepository.prefs
            val lastAnimId = prefs.getString("PAUSE_FEATURE_LAST_ANIM_ID", "0") ?: ""
            val lastPhrase = prefs.getString("PAUSE_FEATURE_LAST_PHRASE", "") ?: ""
            val phrases = pauseRepository.phrases
            // Fills the store's shared phrase list from resources while it is empty, so this
            // happens only on first use.
            if (phrases.isEmpty()) {
                val stringArray = pauseRepository.app.resources.getStringArray(R.array.pause_phrases)
                phrases.addAll(stringArray.toList())
            }
            val phrase = pauseRepository.nextPhrase(lastPhrase)
            // Draws from 1 to 11 minus the excluded ids. With {3} excluded and last id "5",
            // drawing 5 triggers a redraw from 1, 2, 4 and 6 to 11; if that set is empty, the
            // repeat is kept.
            var animId = (1..11).minus(pauseRepository.excludedAnimIds).random().toString()
            if (animId == lastAnimId) {
                animId = (1..11).minus(pauseRepository.excludedAnimIds).minus(lastAnimId.toInt())
                    .randomOrNull()?.toString() ?: animId
            }
            val editor = prefs.edit()
            editor.putString("PAUSE_FEATURE_LAST_ANIM_ID", animId)
            // apply writes asynchronously; the saved id is read back on the next model build.
            editor.apply()
            // The asset path follows the id, so id 7 gives lottie/pause_animation_7.json.
            model.content = PauseContent("lottie/pause_animation_$animId.json", phrase)

            nativeAdState.value = model
        }
    }
}
