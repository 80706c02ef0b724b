/*
 * Runs as a JUnit test or from main, driving the splash-to-main handoff by hand. It pumps the main
 * looper in 25 ms rounds until the splash's shadow records a started intent, then builds the
 * activity named in that intent. It dumps the visible text and a PNG of the window for whichever
 * screen it reached, including when the splash stalls.
 */
package com.melriza.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.melriza.app.ui.LongA;
import com.melriza.stub.DataServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part only. It starts the stand-in data server, points the app's
 * settings at it, grants the storage permission as a user would, launches LongA under
 * Robolectric, lets the app run, then prints what the screen shows and writes a screenshot.
 * Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Start.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Exits with 0 on success and 1 otherwise. The explicit exit is needed because leftover
        // threads would otherwise keep the JVM running.
        System.exit(r.wasSuccessful() ? 0 : 1);   // Robolectric and SQLite leave threads behind
    }

    @Test
    public void start() throws Exception {
        // Keeps a key given with -Dmods.apiKey and otherwise sets the default, so later
        // getProperty calls always find one. The port comes from -Dmods.port, or 8080 when none is
        // given.
        System.setProperty("mods.apiKey", System.getProperty("mods.apiKey", "local-api-key"));
        DataServer server = DataServer.start(Integer.getInteger("mods.port", 8080),
                new File("stubs/server/data"), System.getProperty("mods.apiKey"));
        System.setProperty("mods.baseUrl", server.baseUrl());
        System.setProperty("mods.remoteConfig",
                System.getProperty("mods.remoteConfig", "stubs/server/data/remote_config.json"));
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup takes the splash through create, start and resume.
        Activity splash = Robolectric.buildActivity(LongA.class).setup().get();
        System.out.println("Started " + splash.getClass().getName());
        Intent next = null;
        // At most 400 rounds of 25 ms sleep plus looper idling, so at least ten seconds, stopping
        // at the first recorded intent.
        for (int i = 0; i < 400 && next == null; i++) {
            run(25);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Printed before the failure check, so the request list also shows when the splash stalls.
        System.out.println("Server was asked for: " + server.requests());
        if (next == null) {
            report(splash);
            throw new AssertionError("LongA never opened the next screen");
        }
        // The activity class is loaded from the intent's class name. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Gives the main screen about two seconds plus idle time to load before the report.
        for (int i = 0; i < 80; i++) run(25);
        report(main);
        server.stop();
    }

    static void run(long millis) throws InterruptedException {
        // idle runs every main-looper task that is due now. The sleep then gives background
        // threads time to finish work and post more tasks for the next round.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
    }

    static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("On screen: " + activity.getClass().getName());
        print(root);
        // createBitmap throws if the root has zero width or height, so the window must be laid out
        // first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The output path comes from -Dscreenshot, with target/screenshot.png as the default.
        File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out.getAbsolutePath());
    }

    static void print(View view) {
        // A view that is not shown or has no visible area is skipped along with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;   // on screen only
        // Only non-empty TextView text is printed, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
