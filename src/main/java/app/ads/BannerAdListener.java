/*
 * Listens to a network banner load for one container view. On success it replaces the container's
 * content with the AdView. On failure it picks a random entry of the banner index list and maps it
 * to a promoted app. With that app's percentage chance it shows the house banner through
 * AdManager; otherwise it empties the container and runs onFinished.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final Activity activity;
    public final AdManager adsMeBanner;
    public final String bannerSize;
    public final ViewGroup bannerContainer;
    public final Function0<Unit> onFinished;

    public BannerAdListener(Function0<Unit> onFinished, ViewGroup viewGroup, AdView adView, AdManager adManager, Activity activity, String bannerSize) {
        super();
        this.onFinished = onFinished;
        this.bannerContainer = viewGroup;
        this.adView = adView;
        this.adsMeBanner = adManager;
        this.activity = activity;
        this.bannerSize = bannerSize;
    }

    @Override
    public void onAdClosed() {
        this.onFinished.invoke();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Log.e("xxxxx onAdFailedToLoad", "banner index");
        // With one entry, lastIndex is 0 and index stays 0. With an empty list, lastIndex is -1
        // and index stays 0, so the following check skips the fallback.
        int lastIndex = AdConfig.config.indexBanner.size() - 1;
        int index = 0;
        // nextInt needs a non-empty range.
        if (lastIndex > 0) {
            // The upper bound is exclusive, so it is the size: any entry can be picked.
            index = Random.Default.nextInt(0, AdConfig.config.indexBanner.size());
        }
        // Fall back to one of the promoted apps, chosen by its percentage.
        if (index <= AdConfig.config.indexBanner.size() - 1) {
            Log.e("xxxxx bannerme", "banner index");
            // The entry indexes adsMeList: with indexBanner [2, 0], a pick of 2 is used only if
            // adsMeList holds at least three apps.
            int intValue = ((Number) AdConfig.config.indexBanner.get(index)).intValue();
            if (AdConfig.config.showAdsMe) {
                Log.e("xxxxx bannerme", "banner isShowADSme");
                // The draw runs from 1 to 99, so an app with percent 30 wins on draws 1 to 30.
                if (intValue < AdConfig.config.adsMeList.size() && Random.Default.nextInt(1, 100) <= AdConfig.config.adsMeList.get(intValue).percent) {
                    Log.e("xxxxx bannerme", "banner indeOfAdsme");
                    this.adsMeBanner.showBanner(this.activity, this.bannerContainer, this.bannerSize, intValue);
                    return;
                }
            }
        }
        // Reached when no entry applies, house ads are off, or the draw fails.
        this.bannerContainer.removeAllViews();
        this.onFinished.invoke();
    }

    @Override
    public void onAdLoaded() {
        Log.e("xxxxx onAdLoaded", "banner index");
        this.bannerContainer.removeAllViews();
        this.bannerContainer.addView(this.adView);
    }
}
