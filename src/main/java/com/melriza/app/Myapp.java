/*
 * Starts the app-wide Koin container once the base application's own onCreate has run. The
 * container gets this application as its Android context, logging at level NONE, and the network,
 * API, storage and view-model definitions in one list. Later lookups, such as the setting screen's
 * view-model resolvers, are served from it.
 */
package com.melriza.app;

import com.soltevik.gg_ads.App;

import app.di.ApiModule;
import app.di.NetworkModule;
import app.di.StorageModule;
import app.di.ViewModelModule;

import kotlin.Unit;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;

import java.util.Arrays;

public final class Myapp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        // Koin setup: logging off, the application as Android context, then the app modules.
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApplication -> {
            KoinExtKt.androidLogger(koinApplication, Level.NONE);

            KoinExtKt.androidContext(koinApplication, this);

            koinApplication.modules(Arrays.asList(
                NetworkModule.networkModule,
                ApiModule.module,
                StorageModule.module,
                ViewModelModule.viewModelModule
            ));
            // The configuration block is a Kotlin function type, so it has to hand back Unit.
            return Unit.INSTANCE;
        });

    }
}
