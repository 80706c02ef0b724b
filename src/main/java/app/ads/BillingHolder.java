/*
 * Pairs a billing connector with its context, and declares the completion callback that billing
 * listeners invoke.
 */
package app.ads;

import android.content.Context;

import com.limerse.iap.IapConnector;

public final class BillingHolder {
    public IapConnector billing;
    public Context context;

    public interface BillingCallback {
        void onComplete();
    }
}
