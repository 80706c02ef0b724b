/*
 * Subscription listener that logs updated prices. It runs the given callback when a subscription
 * is purchased or restored, so both cases share one completion path.
 */
package app.ads;

import android.util.Log;

import java.util.Map;

import com.limerse.iap.DataWrappers;
import com.limerse.iap.SubscriptionServiceListener;

public final class BillingListener implements SubscriptionServiceListener {
    public final BillingHolder.BillingCallback callback;

    public BillingListener(BillingHolder.BillingCallback billingCallback) {
        this.callback = billingCallback;
    }

    @Override
    public void onPricesUpdated(Map<String, DataWrappers.SkuDetails> iapKeyPrices) {
        // The price map is only written to the log at error level; nothing is stored.
        Log.e("IA", iapKeyPrices.toString());
    }

    @Override
    public void onSubscriptionRestored(DataWrappers.PurchaseInfo purchaseInfo) {
        this.callback.onComplete();
    }

    @Override
    public void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
        this.callback.onComplete();
    }
}
