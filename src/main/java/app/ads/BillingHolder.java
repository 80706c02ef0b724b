package app.ads;

import android.content.Context;

import e.a.a.s;

public final class BillingHolder {
    /**
     * Left unset by this class; holders must assign it before use.
     */
    public s billing;
    public Context context;

    public interface BillingCallback {
        void onComplete();
    }
}
