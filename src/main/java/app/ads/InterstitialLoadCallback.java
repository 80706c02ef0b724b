/*
 * Bridges an interstitial load to Kotlin callbacks. A loaded ad goes to onLoaded, while a failure
 * clears the AdManager's loadedAd and then runs onFailed.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adHolder;
    public final Function0<Unit> onFailed;
    public final Function1<InterstitialAd, Unit> onLoaded;

    @SuppressWarnings("unchecked")
    public InterstitialLoadCallback(AdManager adManager, Function0<Unit> onFailed, Function1<? super InterstitialAd, Unit> onLoaded) {
        super();
        this.adHolder = adManager;
        this.onFailed = onFailed;
        // The cast only narrows the wildcard type; onLoaded receives InterstitialAd arguments
        // either way.
        this.onLoaded = (Function1<InterstitialAd, Unit>) onLoaded;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Cleared before onFailed, so that callback sees no ad stored on the manager.
        this.adHolder.loadedAd = null;
        this.onFailed.invoke();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.onLoaded.invoke(interstitialAd);
    }
}
