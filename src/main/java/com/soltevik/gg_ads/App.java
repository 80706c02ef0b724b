/*
 * Shows app-open ads when the whole process returns to the foreground. onCreate registers activity
 * callbacks that record the latest started activity, starts the Mobile Ads SDK and observes the
 * process lifecycle, whose ON_START calls onMoveToForeground. That handler passes currentActivity
 * to AppOpenAdManager, which shows a cached ad if it is fresh and otherwise starts a load. The
 * manager's isLoadingAd and isShowingAd flags stop a second load or display from starting while
 * one is under way.
 */
package com.soltevik.gg_ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdConfig;
import app.ads.AdInitListener;
import app.ads.AppOpenAdCallback;
import app.ads.NoOpAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Date;
import java.util.Objects;

/** Application class that initializes, loads and show ads when activities change states. */
public class App extends Application
    implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  public AppOpenAdManager appOpenAdManager;
  public Activity currentActivity;

  /**
   * Empty by default, and loadAd makes no request while it stays empty, so it must be set before
   * ads can load.
   */
  public static String adUnitId = "";
  public static final String tag = "App";

  @Override
  public void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(this);

    MobileAds.initialize(this, AdInitListener.INSTANCE);

    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    appOpenAdManager = new AppOpenAdManager();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onMoveToForeground() {
    Activity activity = currentActivity;
    // Stays null until some activity has started, and until then nothing is shown or loaded.
    if (activity != null) {
      appOpenAdManager.showAdIfAvailable(activity);
    }
  }

  @Override
  public void onActivityCreated(Activity p0, Bundle p1) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Activities started while an ad is showing are not recorded, so currentActivity keeps the
    // last activity that started while no ad was showing.
    if (!appOpenAdManager.isShowing()) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(Activity p0) {
  }

  @Override
  public void onActivityPaused(Activity p0) {
  }

  @Override
  public void onActivityStopped(Activity p0) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
  }

  @Override
  public void onActivityDestroyed(Activity p0) {
  }

  public interface OnShowAdCompleteListener {
    public void onShowAdComplete();
  }

  public final class AppOpenAdManager {
    public AppOpenAd appOpenAd = null;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load, and 0 until then.
     */
    public long loadTime = 0;

    /** Check if ad exists and was loaded less than four hours ago. */
    public final boolean isAdAvailable() {
      // 3600000 ms is one hour, so the window is 14,400,000 ms. An ad loaded at time T is usable
      // through T + 14,399,999 and then counts as unavailable, which lets loadAd request a new
      // one.
      return (appOpenAd != null) && (new Date().getTime() - loadTime < 3600000 * 4);
    }

    public final void loadAd(Context context, Function0<Unit> cpl) {
      if (Objects.equals(adUnitId, "")) {
        return;
      }
      AdConfig adConfig = AdConfig.INSTANCE;
      if (!AdConfig.config.showAds) {
        return;
      }
      Log.d("xxxxxxxx", adUnitId + " " + isLoadingAd + " " + isAdAvailable() + "xxxxxx");
      // Returning here stops a second request while one is in flight or while a fresh ad is
      // cached, and cpl is not called on this path.
      if (isLoadingAd || isAdAvailable()) {
        return;
      }
      // Set before the asynchronous load so that calls arriving before a callback see it and
      // return, and both callbacks clear it.
      isLoadingAd = true;
      if (Objects.equals(adUnitId, "")) {
        isLoadingAd = false;
      }

      AdRequest request = new AdRequest.Builder().build();
      String unitId = adUnitId;
      AppOpenAd.AppOpenAdLoadCallback loadCallback =
          new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd loaded) {
              AppOpenAd obj = loaded;
              appOpenAd = obj;
              isLoadingAd = false;
              loadTime = new Date().getTime();
              Log.e("xxxxxxxx", "onAdLoaded." + isLoadingAd);
              // cpl runs on success and on failure alike, so callers learn that the load ended,
              // not whether it worked.
              cpl.invoke();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
              isLoadingAd = false;
              cpl.invoke();
              Log.e("xxxxxxxx", "onAdFailedToLoad: " + isLoadingAd);
            }
          };

      AppOpenAd.load(context, unitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public final boolean isShowing() {
      return isShowingAd;
    }

    /**
     * Shows the ad if one isn't already showing, otherwise starts loading one.
     */
    public final void showAdIfAvailable(Activity activity) {
      // The listener passed along does nothing, so this path has no completion action.
      OnShowAdCompleteListener onShowAdCompleteListener = new EmptyShowAdCompleteListener();
      if (isShowingAd) {
        Log.d("AppOpenAdManager", "The app open ad is already showing.");
        return;
      }

      if (!isAdAvailable()) {
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        loadAd(activity, NoOpAction.INSTANCE);
        return;
      }

      Log.d("AppOpenAdManager", "Will show ad.");
      appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, onShowAdCompleteListener, activity));
      // Set before show so that a foreground event or a showAd call arriving meanwhile returns
      // early.
      this.isShowingAd = true;
      appOpenAd.show(activity);
    }

    /**
     * showAdIfAvailable with a completion: onDone runs when the shown ad closes or fails to show,
     * or when the load started instead ends (loadAd makes no request, and no call, in the cases it
     * skips).
     */
    public final void showAd(Activity activity, Function0<Unit> onDone) {
      // When an ad is already showing, onDone is never called.
      if (isShowingAd) {
        return;
      }
      if (!isAdAvailable()) {
        loadAd(activity, onDone);
        return;
      }
      appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, onDone::invoke, activity));
      isShowingAd = true;
      appOpenAd.show(activity);
    }
  }
}
