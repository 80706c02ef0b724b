/*
 * Drives a detail screen's download button through the purchase gate, the download, the completion
 * dialog and install, with the test acting for the system download manager. download opens a map
 * and taps download, then deliver copies the last queued request's URL into its destination file
 * and only afterwards marks it successful; deliverFirstBytes leaves a partial file whose status is
 * still running. The preferences INAPP_OK and RATE, read and written through UiHelper, decide
 * whether a tap queues a download and which buttons the completion dialog shows.
 */
package com.melriza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import app.ui.UiHelper;
import com.melriza.app.nav.detail.DetailFragment;
import com.melriza.app.ui.MainActivity;
import com.melriza.mcpe.mods.minecrap.minecarf.R;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 10: download, the purchase gate and install, from a detail screen. The test does the
 * system's DownloadManager work: it fetches each queued request from the stand-in server into the
 * destination the request names (the device's shared storage, Download/), where the app polls, and
 * sets the status the app asks the manager for.
 */
public class DownloadTest extends AppRun {

    /**
     * The file a request for name writes to: Download/ under external storage.
     */
    static File downloaded(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Download/" + name);
    }

    static ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** The system's part: fetches the last queued request into its destination. */
    static void deliver(MainActivity main) throws Exception {
        ShadowDownloadManager manager = downloads(main);
        // Always the newest request, so earlier ones keep their state.
        DownloadManager.Request request = manager.getRequest(manager.getRequestCount() - 1);
        File target = new File(shadowOf(request).getDestination().getPath());
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The status is set only after the copy completes, so success is never reported with an
        // incomplete file.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
    }

    /** The system's part while it is still writing: the first bytes of the last queued request. */
    static void deliverFirstBytes(MainActivity main) throws Exception {
        ShadowDownloadManager manager = downloads(main);
        DownloadManager.Request request = manager.getRequest(manager.getRequestCount() - 1);
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            // Four bytes only: the file exists but the request stays running.
            Files.write(Paths.get(shadowOf(request).getDestination().getPath()), in.readNBytes(4));
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
    }

    /** Opens map {@code position} from the home page, taps download, delivers the file; the completion dialog. */
    static Dialog download(MainActivity main, int position) throws Exception {
        DetailFragment detail = DetailTest.openMap(main, position);
        click(detail.getBinding().downloadedLayout);
        // Right after the tap the latest dialog is the progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        deliver(main);
        // A different latest dialog means the completion dialog has replaced it.
        waitFor("the completion dialog", () -> ShadowDialog.getLatestDialog() != progress);
        assertTrue(!progress.isShowing());
        assertEquals(View.VISIBLE, detail.getBinding().loadingLayout.getVisibility());   // install now offered
        DetailTest.back(detail);
        // Read after going back; the completion dialog is still the latest one.
        return ShadowDialog.getLatestDialog();
    }

    static boolean shows(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aFreeDownloadLandsInDownloadsAndTheCompletionDialogRemembersNever() throws Exception {
        File config = new File("target/remote_config_free.json");   // no in-app id: no billing configured
        String sample = new String(Files.readAllBytes(Paths.get(REMOTE_CONFIG)));
        // The copy blanks inapp_id1 and the property points the app at it; the replaced text must
        // match the sample's spacing exactly or the id stays set.
        Files.write(config.toPath(), sample.replace("\"inapp_id1\": \"local-inapp-id\"", "\"inapp_id1\": \"\"").getBytes());
        System.setProperty("mods.remoteConfig", config.getPath());
        MainActivity main = startMain().get();
        Dialog done = download(main, 0);
        // Request 0 fetches map 4's file and saves it under its own name in Download.
        DownloadManager.Request request = downloads(main).getRequest(0);
        assertEquals(server.baseUrl() + "maps/4/abandoned-mine.mcaddon", shadowOf(request).getUri().toString());
        assertEquals(Uri.fromFile(downloaded("abandoned-mine.mcaddon")), shadowOf(request).getDestination());
        assertTrue(downloaded("abandoned-mine.mcaddon").length() > 0);
        assertTrue(shows(done, R.id.btnOK) && shows(done, R.id.later) && shows(done, R.id.never));
        click(done.findViewById(R.id.later));
        assertTrue(!done.isShowing());
        // Later leaves RATE empty.
        assertEquals("", UiHelper.getPref(main, "RATE"));

        done = download(main, 1);     // Later asked nothing to be remembered
        assertTrue(shows(done, R.id.later) && shows(done, R.id.never));
        click(done.findViewById(R.id.never));
        // Never stores "true" under RATE.
        assertEquals("true", UiHelper.getPref(main, "RATE"));

        done = download(main, 2);     // after Never only OK shows, and it opens the store page
        assertTrue(shows(done, R.id.btnOK) && !shows(done, R.id.later) && !shows(done, R.id.never));
        click(done.findViewById(R.id.btnOK));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // OK opens this package's page in the store through the market scheme.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void underTheSampleConfigTheButtonSubscribesAndOnlyThePurchasedFlagDownloads() throws Exception {
        MainActivity main = startMain().get();
        DetailFragment detail = DetailTest.openMap(main, 0);

        click(detail.getBinding().downloadedLayout);
        // With the sample config the tap starts a subscription, logged once under IapConnector
        // with the sample's subscription key, and queues no download.
        List<ShadowLog.LogItem> subscribed = ShadowLog.getLogsForTag("IapConnector");
        assertEquals(1, subscribed.size());
        assertTrue(subscribed.get(0).msg.contains("local-sub-key"));
        assertEquals(0, downloads(main).getRequestCount());
        assertEquals("", UiHelper.getPref(main, "INAPP_OK"));

        UiHelper.putPref(main, "INAPP_OK", "true");   // what the app stores when a purchase completes
        click(detail.getBinding().downloadedLayout);
        assertEquals(1, downloads(main).getRequestCount());
        // Still one log entry: with the flag set the tap downloads instead of subscribing again.
        assertEquals(1, ShadowLog.getLogsForTag("IapConnector").size());
        deliver(main);
        waitFor("the install button", () -> detail.getBinding().loadingLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theDownloadEndsOnlyWhenTheDownloadManagerReportsItDoneOrFailed() throws Exception {
        MainActivity main = startMain().get();
        // Set before the map opens, so the first tap downloads.
        UiHelper.putPref(main, "INAPP_OK", "true");
        DetailFragment detail = DetailTest.openMap(main, 0);
        click(detail.getBinding().downloadedLayout);
        Dialog progress = ShadowDialog.getLatestDialog();
        deliverFirstBytes(main);      // a partial file is not yet the download
        settle();
        assertTrue(progress.isShowing() && ShadowDialog.getLatestDialog() == progress);
        // While the manager reports running, install stays hidden and importUrl empty even though
        // a file exists.
        assertEquals(View.GONE, detail.getBinding().loadingLayout.getVisibility());
        assertEquals("", detail.getViewModel().importUrl);
        deliver(main);
        waitFor("the completion dialog", () -> ShadowDialog.getLatestDialog() != progress);
        assertTrue(!progress.isShowing());
        assertEquals(View.VISIBLE, detail.getBinding().loadingLayout.getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.later));
        DetailTest.back(detail);

        DetailFragment next = DetailTest.openMap(main, 1);
        click(next.getBinding().downloadedLayout);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // Only the status changes; no file is written for this request.
        shadowOf(downloads(main).getRequest(1)).setStatus(DownloadManager.STATUS_FAILED);   // the server had no file
        waitFor("the progress dialog to close", () -> !second.isShowing());
        // A failure shows a toast, brings the download button back and hides the progress layout.
        assertEquals("Download Fail", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, next.getBinding().downloadedLayout.getVisibility());
        assertEquals(View.GONE, ((app.databinding.DetailBindingImpl) next.getBinding()).actionLayout.getVisibility());   // its progress bar
    }

    @Test
    public void installHandsTheDownloadedFileToTheGameOrSaysItIsMissing() throws Exception {
        MainActivity main = startMain().get();
        File file = downloaded("abandoned-mine.mcaddon");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "add-on".getBytes());   // left by an earlier download
        DetailFragment detail = DetailTest.openMap(main, 0);
        // A file already in Download makes the detail offer install as soon as it opens.
        assertEquals(View.VISIBLE, detail.getBinding().loadingLayout.getVisibility());

        click(detail.getBinding().loadingLayout);
        // Without the game's package installed there is only a toast, and no intent is started.
        assertEquals("You need install Minecraft in your device!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        PackageInfo game = new PackageInfo();
        // Registering the package with the shadow package manager lets the app find it.
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(main.getPackageManager()).installPackage(game);
        click(detail.getBinding().loadingLayout);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The game is opened through its own URI scheme, with the file's path as the import query
        // parameter.
        assertEquals("minecraft", install.getData().getScheme());
        assertEquals(file, new File(install.getData().getQueryParameter("import")));
    }
}
