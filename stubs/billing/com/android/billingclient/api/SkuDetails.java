// Stand-in for Google Play Billing's SkuDetails (the library is not served here): reads the
// product JSON it is built from. The stand-in client offers only details a test's own call
// added. Short names: b = the parsed JSON, a = getType.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  private final String originalJson;
  public final JSONObject b;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    this.originalJson = jsonSkuDetails;
    this.b = new JSONObject(jsonSkuDetails);
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSku() {
    return b.optString("productId");
  }

  public String getType() {
    return b.optString("type");
  }

  public String a() {
    return getType();
  }

  public String getTitle() {
    return b.optString("title");
  }

  public String getDescription() {
    return b.optString("description");
  }

  public String getPrice() {
    return b.optString("price");
  }

  public long getPriceAmountMicros() {
    return b.optLong("price_amount_micros");
  }

  public String getPriceCurrencyCode() {
    return b.optString("price_currency_code");
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other instanceof SkuDetails && originalJson.equals(((SkuDetails) other).originalJson);
  }

  @Override
  public int hashCode() {
    return originalJson.hashCode();
  }

  @Override
  public String toString() {
    return "SkuDetails: " + originalJson;
  }
}
