package com.soltevik.gg_ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import d.s.i_2;
import d.s.m_2;
import d.s.w;
import d.s.x;

import e.g.b.b.a.o_2;
import e.g.b.b.a.z.b.h1;
import e.g.b.b.h.a.at;
import e.g.b.b.h.a.ds;
import e.g.b.b.h.a.fr;
import e.g.b.b.h.a.fs;
import e.g.b.b.h.a.gr;
import e.g.b.b.h.a.mr;
import e.g.b.b.h.a.q60;
import e.g.b.b.h.a.qu;
import e.g.b.b.h.a.ru;
import e.g.b.b.h.a.tl;
import e.g.b.b.h.a.wr;

import app.ads.AdConfig;
import app.ads.AdInitListener;
import app.ads.AppOpenAdCallback;
import app.ads.NoOpAction;

import h.n_2;

import java.util.Date;
import java.util.Objects;

/** Application class that initializes, loads and show ads when activities change states. */
public class App extends Application
    implements Application.ActivityLifecycleCallbacks, m_2 {

  public AppOpenAdManager appOpenAdManager;
  public Activity currentActivity;

  public static String adUnitId = "";

  @Override
  public void onCreate() {
    super.onCreate();
    // Registered first so onActivityStarted tracks the current activity from the first launch on.
    registerActivityLifecycleCallbacks(this);

    o_2.m(this, AdInitListener.INSTANCE);

    x.f().a().a(this);

    appOpenAdManager = new AppOpenAdManager();
  }

  @w(i_2.a.ON_START)
  public final void onMoveToForeground() {
    // Null until some activity has started; in that case nothing is shown.
    Activity activity = currentActivity;
    if (activity != null) {
      appOpenAdManager.showAdIfAvailable(activity);
    }
  }

  @Override
  public void onActivityCreated(Activity p0, Bundle p1) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // An activity started while an ad is showing does not replace currentActivity.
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
    public e.g.b.b.a.v.a appOpenAd = null;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;
    public long loadTime = 0;

    /** Check if ad exists and was loaded less than four hours ago. */
    public final boolean isAdAvailable() {
      // 3600000 ms is one hour, so an ad older than 14,400,000 ms (four hours) counts as
      // unavailable.
      return (appOpenAd != null) && (new Date().getTime() - loadTime < 3600000 * 4);
    }

    public final void loadAd(Context context, h.t.a.a<n_2> cpl) {
      // With an empty ad unit id or ads disabled, no request is made and cpl is never called.
      if (Objects.equals(adUnitId, "")) {
        return;
      }
      AdConfig adConfig = AdConfig.INSTANCE;
      if (!AdConfig.config.adsEnabled) {
        return;
      }
      Log.d("xxxxxxxx", adUnitId + " " + isLoadingAd + " " + isAdAvailable() + "xxxxxx");
      // Skips a second request while one is in flight or while a fresh ad is cached.
      if (isLoadingAd || isAdAvailable()) {
        return;
      }
      isLoadingAd = true;
      if (Objects.equals(adUnitId, "")) {
        isLoadingAd = false;
      }

      qu requestBuilder = new qu();
      requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
      ru request = new ru(requestBuilder);
      String unitId = adUnitId;
      // Both outcomes clear isLoadingAd and invoke cpl, so the caller hears back whether or not an
      // ad arrived.
      e.g.b.b.a.v.a.a_2 loadCallback =
          new e.g.b.b.a.v.a.a_2() {
            @Override
            public void b(Object loaded) {
              e.g.b.b.a.v.a obj = (e.g.b.b.a.v.a) loaded;
              appOpenAd = obj;
              isLoadingAd = false;
              // Starts the four-hour window that isAdAvailable checks.
              loadTime = new Date().getTime();
              Log.e("xxxxxxxx", "onAdLoaded." + isLoadingAd);
              cpl.a();
            }

            @Override
            public void a(e.g.b.b.a.m_2 loadAdError) {
              isLoadingAd = false;
              cpl.a();
              Log.e("xxxxxxxx", "onAdFailedToLoad: " + isLoadingAd);
            }
          };

      o_2.i(context, "Context cannot be null.");
      o_2.i(unitId, "adUnitId cannot be null.");
      q60 adapterFactory = new q60();
      fr requestFactory = fr.a;
      try {
        gr adSpec = gr.k();
        ds client = fs.a.c;
        Objects.requireNonNull(client);
        at adLoader = (at) new wr(client, context, adSpec, unitId, adapterFactory).d(context, false);
        mr settings = new mr(1);
        if (adLoader != null) {
          adLoader.U2(settings);
          adLoader.o3(new tl(loadCallback, unitId));
          adLoader.T2(requestFactory.a(context, request));
        }
      } catch (RemoteException e) {
        h1.l("#007 Could not call remote method.", e);
      }
    }

    public final boolean isShowing() {
      return isShowingAd;
    }

    /**
     * Shows the ad if one isn't already showing, otherwise starts loading one.
     */
    public final void showAdIfAvailable(Activity activity) {
      // The completion listener here does nothing.
      OnShowAdCompleteListener onShowAdCompleteListener = new EmptyShowAdCompleteListener();
      if (isShowingAd) {
        Log.d("AppOpenAdManager", "The app open ad is already showing.");
        return;
      }

      // On a miss, this starts a load for a later foreground event and returns without showing
      // anything.
      if (!isAdAvailable()) {
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        loadAd(activity, NoOpAction.INSTANCE);
        return;
      }

      Log.d("AppOpenAdManager", "Will show ad.");
      e.g.b.b.a.v.a ad = appOpenAd;
      ad.a(new AppOpenAdCallback(this, onShowAdCompleteListener, activity));
      // Set before showing, so a foreground event that arrives while the ad is on screen returns
      // early above.
      this.isShowingAd = true;
      e.g.b.b.a.v.a ad2 = appOpenAd;
      ad2.b(activity);
    }
  }
}
