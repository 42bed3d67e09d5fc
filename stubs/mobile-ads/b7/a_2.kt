// Short name under which the project uses the Mobile Ads stand-in's InterstitialAd.
package b7

typealias a_2 = com.google.android.gms.ads.interstitial.InterstitialAd
