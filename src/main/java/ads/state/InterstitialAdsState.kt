package ads.state

/**
 * Whether a full-page ad is available to show.
 */
data class InterstitialAdsState(val isAvailable: Boolean) {
    companion object {
        val DEFAULT = InterstitialAdsState(false)
    }
}
