// Stand-in for Google Play Billing's Purchase (the library is not served here): reads the
// purchase JSON it is built from. The stand-in client never makes one itself; only a test's own
// call builds one. Short name: a = getOrderId.
package com.android.billingclient.api;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike Play Billing's Purchase, this one has no getDeveloperPayload or getAccountIdentifiers.
 */
public class Purchase {
  private final String originalJson;
  private final String signature;
  private final JSONObject parsedJson;

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    this.originalJson = jsonPurchaseInfo;
    this.signature = signature;
    this.parsedJson = new JSONObject(jsonPurchaseInfo);
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSignature() {
    return signature;
  }

  public String getOrderId() {
    String orderId = parsedJson.optString("orderId");
    return TextUtils.isEmpty(orderId) ? null : orderId;
  }

  public String a() {
    return getOrderId();
  }

  public String getPackageName() {
    return parsedJson.optString("packageName");
  }

  public List<String> getProducts() {
    return getSkus();
  }

  public ArrayList<String> getSkus() {
    ArrayList<String> products = new ArrayList<>();
    if (parsedJson.has("productIds")) {
      JSONArray ids = parsedJson.optJSONArray("productIds");
      if (ids != null) {
        for (int i = 0; i < ids.length(); i++) {
          products.add(ids.optString(i));
        }
      }
    } else if (parsedJson.has("productId")) {
      products.add(parsedJson.optString("productId"));
    }
    return products;
  }

  public long getPurchaseTime() {
    return parsedJson.optLong("purchaseTime");
  }

  public String getPurchaseToken() {
    return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
  }

  /** The JSON's purchaseState 4 is PENDING; any other value is PURCHASED. */
  public int getPurchaseState() {
    return parsedJson.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
  }

  public boolean isAcknowledged() {
    return parsedJson.optBoolean("acknowledged", true);
  }

  public boolean isAutoRenewing() {
    return parsedJson.optBoolean("autoRenewing");
  }

  public int getQuantity() {
    return parsedJson.optInt("quantity", 1);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Purchase)) {
      return false;
    }
    Purchase purchase = (Purchase) other;
    return TextUtils.equals(originalJson, purchase.getOriginalJson())
        && TextUtils.equals(signature, purchase.getSignature());
  }

  @Override
  public int hashCode() {
    return originalJson.hashCode();
  }

  @Override
  public String toString() {
    return "Purchase. Json: " + originalJson;
  }

  public @interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }
}
