/*
 * Stand-in for the in-app billing wrapper com.limerse.iap (IapConnector and its listener and data
 * types), written from the calls this project makes. The wrapper is not served here and there is
 * no billing service (no Play Store) here, so it answers unpaid: it never reports a purchase or a
 * restore on its own, and it makes no key.
 */
package com.limerse.iap;

/** Types the listener carries; this project uses nothing but their toString. */
public final class DataWrappers {
    private DataWrappers() {
    }

    public static final class SkuDetails {
        public final String sku;
        public final String title;
        public final String price;

        public SkuDetails(String sku, String title, String price) {
            this.sku = sku;
            this.title = title;
            this.price = price;
        }

        @Override
        public String toString() {
            return "SkuDetails(sku=" + sku + ", title=" + title + ", price=" + price + ")";
        }
    }

    public static final class PurchaseInfo {
        public final String sku;
        public final String orderId;
        public final String purchaseToken;

        public PurchaseInfo(String sku, String orderId, String purchaseToken) {
            this.sku = sku;
            this.orderId = orderId;
            this.purchaseToken = purchaseToken;
        }

        @Override
        public String toString() {
            return "PurchaseInfo(sku=" + sku + ", orderId=" + orderId + ", purchaseToken=" + purchaseToken + ")";
        }
    }
}
