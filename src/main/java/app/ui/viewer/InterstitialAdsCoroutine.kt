/*
 * Copies each value emitted by the interstitial flow into the viewer state's showInterstitial
 * flag.
 */
package app.ui.viewer

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

internal suspend fun ViewerViewModel.collectInterstitialAds() {
    interstitialState.flow.collect {
        viewerState.update { cpy ->
            cpy.copy(showInterstitial = it)
        }
    }
}
