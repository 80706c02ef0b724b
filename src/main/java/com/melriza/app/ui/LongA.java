/*
 * When the splash ends, copies the app-open ad key from AdConfig into App.adUnitId and, if ads are
 * enabled, tries to show the app-open ad. It then picks a route by the stored "mods" preference.
 * If the value is empty, it launches a coroutine that runs shareInit on the shared
 * HomeDataViewModel with the API key and a callback. That callback stores "loaded" and then shows
 * the interstitial. Otherwise it shows the interstitial at once, with StartMainTask as its
 * follow-up in both routes.
 */
package com.melriza.app.ui;

import android.app.Application;
import android.util.Log;

import com.soltevik.gg_ads.App;
import com.melriza.Keys;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.InvokeCallbackAction;
import app.ads.SplashActivity;
import app.ui.UiHelper;
import app.ui.dialog2.AppConfig;
import app.ui.click.StartMainTask;
import app.home.HomeDataViewModel;
import app.home.ShareInitCoroutineKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

public final class LongA extends SplashActivity {
    /**
     * Resolved through InjectInitializer on first getValue and then reused; SYNCHRONIZED makes
     * concurrent first calls share one instance.
     */
    public final Lazy shareViewModel$delegate;
    public AdManager adManager;

    @Override
    public void onSplashFinished() {
        Log.d("xxxxxxx onMain", "onMain");
        AdConfig adConfig = AdConfig.INSTANCE;
        String adKey = AdConfig.config.openAds;
        // Throws NullPointerException here if openAds is null, before App.adUnitId is assigned.
        Intrinsics.checkNotNullParameter(adKey, "<set-?>");
        App.adUnitId = adKey;
        Log.d("xxxxxx ab", AdConfig.config.toString());
        if (AdConfig.config.showAds) {
            try {
                Application application = getApplication();
                App app;
                // If the Application is not an App, the app-open ad is skipped without error.
                if (application instanceof App) {
                    app = (App) application;
                } else {
                    app = null;
                }

                if (app != null) {
                    AdClosedAction call = AdClosedAction.INSTANCE;
                    App.AppOpenAdManager appOpenAdManager = app.appOpenAdManager;
                    // An unset appOpenAdManager throws UninitializedPropertyAccessException. The
                    // catch below swallows it, like any other Exception from this block, so
                    // control goes on to the mods check.
                    if (appOpenAdManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                        throw null;
                    }
                    appOpenAdManager.showAd(this, new InvokeCallbackAction(call));
                }
            } catch (Exception e) {
                ;
            }

        }

        AppConfig appConfig = AppConfig.INSTANCE;
        // An empty stored value takes the first-load route; once the callback has stored "loaded",
        // later launches take the else branch.
        if (Intrinsics.areEqual(UiHelper.getPref(this, "mods"), "")) {
            HomeDataViewModel viewModel = (HomeDataViewModel) this.shareViewModel$delegate.getValue();

            // Marks the mods as loaded, then shows the interstitial before opening the main screen.
            final class ModsCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    LongA activity = LongA.this;
                    AppConfig config = AppConfig.INSTANCE;
                    UiHelper.putPref(activity, "mods", "loaded");
                    LongA owner = LongA.this;
                    owner.adManager.showInterstitial(owner, 0, "INTER_SETTING", new StartMainTask(owner));
                    return Unit.INSTANCE;
                }

                public ModsCallback() {
                    super(0);
                }
            }

            ModsCallback callback = new ModsCallback();
            // Throws NullPointerException if Koin returned null, before anything is launched.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(callback, "callback");
            Log.d("ShareViewModel", "init");
            String apiKey = Keys.Companion.apiKey();
            // The coroutine runs in the view model's scope, so it is cancelled when that view
            // model is cleared. The "mods" preference is written only if shareInit invokes the
            // callback.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShareInitCoroutineKt.shareInit(viewModel, apiKey, callback, cont));
        } else {
            this.adManager.showInterstitial(this, 0, "INTER_SETTING", new StartMainTask(this));
        }

    }

    public LongA() {
        // Both the ad manager and the lazy are created in the constructor, so they exist before
        // onSplashFinished can run.
        this.adManager = new AdManager();
        this.shareViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InjectInitializer(this, null, null));
    }
}
