// Stand-in for Google Play Billing's BillingClient (the library is not served here). It answers
// as for a user who has paid nothing: the connection is set up at once, queries find no
// purchases, product details are only those a test's own call offered, and a billing flow ends
// USER_CANCELED unless a test's own call set the purchase it completes with. No purchase is built
// in and it holds no key.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
  private static final List<SkuDetails> offeredSkuDetails = new ArrayList<>();
  private static Purchase purchaseForTest;

  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private final List<Purchase> purchases = new ArrayList<>();
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  /**
   * The context is ignored in this stub, while Play Billing's builder keeps it and its build()
   * fails without one.
   */
  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  /** Test hook: product details that later queries of their type return. */
  public static synchronized void offerSkuDetailsForTest(SkuDetails details) {
    offeredSkuDetails.add(details);
  }

  /** Test hook: the purchase the next billing flow completes with. */
  public static synchronized void setPurchaseForTest(Purchase purchase) {
    purchaseForTest = purchase;
  }

  /** Test hook: forget what the test hooks set. */
  public static synchronized void resetForTest() {
    offeredSkuDetails.clear();
    purchaseForTest = null;
  }

  public boolean isReady() {
    return ready;
  }

  public void startConnection(BillingClientStateListener listener) {
    // Play Billing binds to the store service and reports setup later, but this stub is ready at
    // once and answers OK before returning.
    ready = true;
    listener.onBillingSetupFinished(result(BillingResponseCode.OK));
  }

  public void endConnection() {
    ready = false;
  }

  /**
   * Unlike Play Billing, which opens the store's purchase screen, this stub ignores the activity
   * and params and calls the listener before returning.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    Purchase purchase;
    synchronized (BillingClient.class) {
      purchase = purchaseForTest;
      purchaseForTest = null;
    }
    if (purchase == null) {
      BillingResult canceled = result(BillingResponseCode.USER_CANCELED);
      purchasesUpdatedListener.onPurchasesUpdated(canceled, null);
      return canceled;
    }
    purchases.add(purchase);
    BillingResult ok = result(BillingResponseCode.OK);
    purchasesUpdatedListener.onPurchasesUpdated(ok, Collections.singletonList(purchase));
    return ok;
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
    List<Purchase> found = new ArrayList<>();
    for (Purchase purchase : purchases) {
      // Unlike Play Billing, which filters by type, this stub returns every held purchase for any
      // type but subs, and none for subs.
      if (!BillingClient.ProductType.SUBS.equals(params.getProductType())) {
        found.add(purchase);
      }
    }
    listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found);
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
    List<SkuDetails> found = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (SkuDetails details : offeredSkuDetails) {
        if (params.getSkusList().contains(details.getSku()) && params.getSkuType().equals(details.getType())) {
          found.add(details);
        }
      }
    }
    listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
    listener.onAcknowledgePurchaseResponse(result(owns(params.getPurchaseToken())
        ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
  }

  public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
    String token = params.getPurchaseToken();
    boolean owned = owns(token);
    if (owned) {
      for (int i = purchases.size() - 1; i >= 0; i--) {
        if (token.equals(purchases.get(i).getPurchaseToken())) {
          purchases.remove(i);
        }
      }
    }
    listener.onConsumeResponse(result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), token);
  }

  private boolean owns(String purchaseToken) {
    for (Purchase purchase : purchases) {
      if (purchase.getPurchaseToken().equals(purchaseToken)) {
        return true;
      }
    }
    return false;
  }

  private static BillingResult result(int responseCode) {
    return BillingResult.newBuilder().setResponseCode(responseCode).build();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new BillingClient(listener);
    }
  }

  public @interface BillingResponseCode {
    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
  }

  public @interface ProductType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  public @interface SkuType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }
}
