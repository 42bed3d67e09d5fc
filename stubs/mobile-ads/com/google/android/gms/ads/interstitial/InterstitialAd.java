// Stand-in for Google Mobile Ads' InterstitialAd: its load reports no ad, so no instance is ever
// handed to the app. Only a test's own call (loadedForTest) makes one, as a load that succeeds
// would hand it over: showing it tells its FullScreenContentCallback that it showed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
  public static void load(
      Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    final LoadAdError error = AdRequest.noAd(adUnitId);
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
  }

  /** Test hook: a loaded ad. */
  public static InterstitialAd loadedForTest() {
    return new InterstitialAd() {
      private FullScreenContentCallback callback;

      @Override
      public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
      }

      @Override
      public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
      }

      @Override
      public void show(Activity activity) {
        if (callback != null) {
          callback.onAdShowedFullScreenContent();
        }
      }
    };
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);
}
