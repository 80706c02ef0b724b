/*
 * Stand-in for the in-app billing wrapper com.limerse.iap (IapConnector and its listener and data
 * types), written from the calls this project makes. The wrapper is not served here and there is
 * no billing service (no Play Store) here, so it answers unpaid: it never reports a purchase or a
 * restore on its own, and it makes no key.
 */
package com.limerse.iap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the subscription listeners; with no billing service it calls none of them:
 * subscribe only logs (tag "IapConnector") that the subscription could not start.
 */
public class IapConnector {
    private final List<SubscriptionServiceListener> subscriptionServiceListeners = new ArrayList<>();

    /**
     * The arguments are ignored here; the library opens its billing connection when built.
     */
    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys, List<String> subscriptionKeys, String key, boolean enableLogging) {
    }

    public void addSubscriptionListener(SubscriptionServiceListener listener) {
        subscriptionServiceListeners.add(listener);
    }

    public void subscribe(Activity activity, String sku) {
        Log.w("IapConnector", "subscribe(" + sku + "): no billing service here, the subscription could not start;"
                + " nothing is paid");
    }
}
