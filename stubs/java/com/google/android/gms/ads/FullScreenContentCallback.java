/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), written from the calls this
 * project makes. The SDK is not served here and there is no ad network here: every load reports
 * "no fill" (code 3) on the main looper, so callers always hear back and no ad is ever shown.
 */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
