// Stand-in for Google Play Billing's PurchasesUpdatedListener (the library is not served here).
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
