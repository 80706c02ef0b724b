/*
 * Full-screen callback for an app-open ad shown by App.AppOpenAdManager. On dismissal or a failed
 * show it clears the manager's ad and showing flag, runs the caller's completion listener, then
 * starts loading the next ad with a do-nothing continuation. A failed show also logs the error
 * message and shows a short toast.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soltevik.gg_ads.App;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final App.OnShowAdCompleteListener onClosed;
    public final App.AppOpenAdManager manager;

    public AppOpenAdCallback(App.AppOpenAdManager manager, App.OnShowAdCompleteListener onClosed, Activity activity) {
        super();
        this.manager = manager;
        this.onClosed = onClosed;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        App.AppOpenAdManager manager = this.manager;
        // Both fields are reset before the listener runs, so the listener sees a manager with no
        // ad and nothing showing.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        this.onClosed.onShowAdComplete();
        // Preloads the next app-open ad for this activity; the passed action just returns Unit.
        this.manager.loadAd(this.activity, AppOpenDismissAction.INSTANCE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        App.AppOpenAdManager manager = this.manager;
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        Log.d("AppOpenAdManager", Intrinsics.stringPlus("onAdFailedToShowFullScreenContent: ", adError.getMessage()));
        Toast.makeText(this.activity, "onAdFailedToShowFullScreenContent", 0).show();
        this.onClosed.onShowAdComplete();
        this.manager.loadAd(this.activity, AppOpenFailAction.INSTANCE);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
