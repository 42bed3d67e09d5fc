/*
 * Feature flags, each pairing a remote config key with a default-enabled setting.
 */
package app.flags

enum class FeatureFlag(val key: String, val enabledByDefault: Boolean) {
    INTERSTITIAL_ADS("feature_interstitial_ads", false);
}
