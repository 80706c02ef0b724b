/*
 * Stand-in for the in-app billing wrapper com.limerse.iap (IapConnector and its listener and data
 * types), written from the calls this project makes. The wrapper is not served here and there is
 * no billing service (no Play Store) here, so it answers unpaid: it never reports a purchase or a
 * restore on its own, and it makes no key.
 */
package com.limerse.iap;

import java.util.Map;

public interface SubscriptionServiceListener {
    void onPricesUpdated(Map<String, DataWrappers.SkuDetails> iapKeyPrices);

    void onSubscriptionRestored(DataWrappers.PurchaseInfo purchaseInfo);

    void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchaseInfo);
}
