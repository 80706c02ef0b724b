package app.ads;

import android.util.Log;

import java.util.Map;

import e.a.a.o_2;
import e.a.a.p;
import e.a.a.u;

/**
 * Both purchase events end in the same callback; price lists are only logged.
 */
public final class BillingListener implements u {
    public final BillingHolder.BillingCallback callback;

    public BillingListener(BillingHolder.BillingCallback billingCallback) {
        this.callback = billingCallback;
    }

    @Override
    public void a(Map<String, p> iapKeyPrices) {
        Log.e("IA", iapKeyPrices.toString());
    }

    @Override
    public void d(o_2 purchaseInfo) {
        // Runs the callback with no check of the purchase details.
        this.callback.onComplete();
    }

    @Override
    public void e(o_2 purchaseInfo) {
        this.callback.onComplete();
    }
}
