// Stand-in for Google Mobile Ads' AdListener: the banner and native ad events, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClicked() {}

  public void onAdClosed() {}

  public void onAdFailedToLoad(LoadAdError error) {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
