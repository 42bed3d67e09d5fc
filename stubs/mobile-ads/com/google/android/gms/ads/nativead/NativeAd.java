// Stand-in for Google Mobile Ads' NativeAd: no native ad is ever loaded here, so none is made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }

  public abstract void destroy();
}
