/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from the calls this
 * project makes. The SDK is not served here and there is no ad network here: every load reports
 * "no fill" (code 3) on the main looper, so callers always hear back and no ad is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A real (empty) view group, so it can be added to layouts; a load reports no fill. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No ad network here: the listener set at load time hears "no fill" on the main looper. */
    public void loadAd(AdRequest request) {
        // The SDK throws when the ad size or unit id is unset; there is no check here.
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
        }
    }
}
