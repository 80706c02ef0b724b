package com.melriza.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.melriza.app.ui.LongA;
import com.melriza.app.ui.MainActivity;
import com.melriza.base.data.local.AppDatabase;
import com.melriza.stub.DataServer;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared host side of the tests: the stand-in server, the settings, starts, and waiting on the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    static final String API_KEY = "test-api-key";
    static final String REMOTE_CONFIG = "stubs/server/data/remote_config.json";
    static DataServer server;   // one per sandbox: AppConfig reads the base URL once

    @Before
    public void hostUp() throws Exception {
        // Started only on the first test and kept in the static field, so every later test in the
        // sandbox reaches the same base URL.
        if (server == null) server = DataServer.start(0, new File("stubs/server/data"), API_KEY);
        // Set before each test. This also undoes a test that pointed mods.remoteConfig at another
        // file.
        System.setProperty("mods.apiKey", API_KEY);
        System.setProperty("mods.baseUrl", server.baseUrl());
        System.setProperty("mods.remoteConfig", REMOTE_CONFIG);
    }

    @After
    public void hostDown() throws Exception {
        GlobalContextExtKt.stopKoin();   // a new Application comes with each test
        com.bumptech.glide.Glide.tearDown();
        // Closes and clears the database singleton by reflection, so the next test's Application
        // opens its own database instead of this test's one.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper and real background threads until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 rounds with a 10 ms sleep each, about 15 seconds before it gives up. The
        // looper is idled before each check, so posted main-thread work is counted.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static void settle() throws InterruptedException {
        // A fixed 30 rounds, about 300 ms, for work with no condition to wait on.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A user start: LongA until it opens the next screen, whose intent is returned. */
    static Intent startFromLauncher() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(LongA.class).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the lambda keeps it in the array the
        // moment it is non-null.
        waitFor("LongA to open MainActivity", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The first start, then MainActivity as it opens with the catalogue on its home page. */
    static ActivityController<MainActivity> startMain() throws InterruptedException {
        // Granted before the launch, so this start never meets the storage request.
        grantStorage();
        Intent next = startFromLauncher();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return main;
    }

    static Fragment current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(com.melriza.mcpe.mods.minecrap.minecarf.R.id.fragment);
        // The nav host's primary navigation fragment is the screen on show. This needs
        // R.id.fragment in MainActivity's layout.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }
}
