// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): keeps the settings the
// app gives and starts nothing; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
  static final String TAG = "MobileAds";
  private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
  private static float appVolume = 1.0f;

  public static void initialize(Context context) {
    Log.i(TAG, "Mobile Ads stand-in: initialised, no ads will load");
  }

  public static void setRequestConfiguration(RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }

  public static RequestConfiguration getRequestConfiguration() {
    return requestConfiguration;
  }

  public static void setAppVolume(float volume) {
    appVolume = volume;
  }
}
