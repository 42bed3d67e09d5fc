// Stand-in for Google Mobile Ads' AdRequest and its Builder; the error codes its loads report.
package com.google.android.gms.ads;

public class AdRequest {
  public static final int ERROR_CODE_INVALID_REQUEST = 1;
  public static final int ERROR_CODE_NO_FILL = 3;
  static final String DOMAIN = "com.google.android.gms.ads";

  protected AdRequest(Builder builder) {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest(this);
    }
  }

  /** What every load here reports: no ad unit given, or no ad to fill it (nothing is fetched). */
  public static LoadAdError noAd(String adUnitId) {
    if (adUnitId == null || adUnitId.isEmpty()) {
      return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "No ad unit id given", DOMAIN);
    }
    return new LoadAdError(ERROR_CODE_NO_FILL, "No fill: ads are not served in this build", DOMAIN);
  }
}
