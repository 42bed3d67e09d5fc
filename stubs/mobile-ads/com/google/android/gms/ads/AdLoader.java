// Stand-in for Google Mobile Ads' AdLoader (native ads): its load reports no ad to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final String adUnitId;
  private final AdListener listener;

  private AdLoader(Builder builder) {
    adUnitId = builder.adUnitId;
    listener = builder.listener;
  }

  /**
   * Unlike Mobile Ads, nothing is requested; the listener only ever hears of a failure.
   */
  public void loadAd(AdRequest request) {
    final LoadAdError error = AdRequest.noAd(adUnitId);
    Log.d(MobileAds.TAG, "Native ad load: " + error.getMessage());
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) listener.onAdFailedToLoad(error);
    });
  }

  public static class Builder {
    private final String adUnitId;
    private AdListener listener;

    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    /**
     * The listener is dropped, unlike Mobile Ads.
     */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
