/*
 * Tests the launcher start sequence against the request log of the server held in AppRun. The
 * first start should ask for /maps.json and then /mods.json, fill the Addon and Mod tables, set
 * the "mods" flag to "loaded" and open MainActivity. A later start should ask nothing. A different
 * API key should leave the splash in place, and a remote config file should fill AdConfig's static
 * fields.
 */
package com.melriza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import app.ads.AdConfig;
import app.ui.UiHelper;
import com.melriza.app.ui.MainActivity;
import com.melriza.base.data.local.AppDatabase;
import com.soltevik.gg_ads.App;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the first start downloads and stores the catalogue, a later start skips it. */
public class StartTest extends AppRun {

    static int rows(String table) {
        Context app = RuntimeEnvironment.getApplication();
        // The table name is pasted into the SQL, so callers pass only fixed table names. COUNT(*)
        // always yields one row, so moveToFirst always lands on it, and the try block closes the
        // cursor.
        try (Cursor c = AppDatabase.Companion.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void firstStartStoresBothListsAndLaterStartsSkipTheDownload() throws Exception {
        grantStorage();
        // Only requests made after this point are compared, so requests from earlier starts don't
        // count.
        int before = server.requests().size();
        Intent next = startFromLauncher();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        List<String> asked = server.requests().subList(before, server.requests().size());
        // The order matters: the maps list is fetched before the mods list.
        assertEquals(List.of("/maps.json", "/mods.json"), asked);
        assertEquals(6, rows("Addon"));
        assertEquals(6, rows("Mod"));
        assertEquals("loaded", UiHelper.getPref(RuntimeEnvironment.getApplication(), "mods"));

        int after = server.requests().size();
        Intent again = startFromLauncher();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        // No new requests, because the stored flag makes the second start skip the download.
        assertEquals(after, server.requests().size());
    }

    @Test
    public void aListThatDoesNotDecryptKeepsTheSplashAndTheFirstStartFlag() throws Exception {
        // A key other than the one the server expects, set before the splash starts.
        System.setProperty("mods.apiKey", "another-key");
        grantStorage();
        android.app.Activity splash = org.robolectric.Robolectric.buildActivity(com.melriza.app.ui.LongA.class).setup().get();
        // Waits until the last request the server saw is the maps list.
        waitFor("the maps list to be asked for", () -> server.requests().size() > 0
                && server.requests().get(server.requests().size() - 1).equals("/maps.json"));
        settle();
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
        // Neither the flag nor any Addon row is written, so the next start will try the download
        // again.
        assertEquals("", UiHelper.getPref(RuntimeEnvironment.getApplication(), "mods"));
        assertEquals(0, rows("Addon"));
    }

    @Test
    public void theSplashTakesTheRemoteConfigWhenThereIsOneAndKeepsItsDefaultsWhenNot() throws Exception {
        // Without the property there is no remote config file. subKey is reset so a value left by
        // an earlier test cannot pass the check below.
        System.clearProperty("mods.remoteConfig");
        AdConfig.subKey = "";
        grantStorage();
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
        assertEquals("", AdConfig.subKey);

        // REMOTE_CONFIG comes from AppRun, and the second start reads it.
        System.setProperty("mods.remoteConfig", REMOTE_CONFIG);
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
        assertEquals("local-sub-key", AdConfig.subKey);
        assertEquals("local-open-app", AdConfig.config.openAds);
        // The open-ads unit from the config is also copied into App's static field.
        assertEquals("local-open-app", App.adUnitId);
        assertEquals(2, AdConfig.config.adsMeList.size());
        assertTrue(AdConfig.config.showAdsMe);
    }
}
