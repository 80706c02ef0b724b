/*
 * Robolectric tests of the app's ads: each starts the app through the LongA splash against
 * AppRun's local data server, then inspects the home banner slot, the intents its clicks start,
 * the detail flow and the app-open ad manager. Remote-config variants are made by rewriting the
 * sample JSON into files under target/ and pointing the mods.remoteConfig property at them before
 * a launch. Some tests change AdConfig.config or App.adUnitId in place; hostUp resets the system
 * properties before each test and hostDown stops Koin and closes the database after it.
 */
package com.melriza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AdConfig;
import com.melriza.app.nav.detail.DetailFragment;
import com.melriza.app.ui.LongA;
import com.melriza.app.ui.MainActivity;
import com.melriza.mcpe.mods.minecrap.minecarf.R;
import com.soltevik.gg_ads.App;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 14: banner slots, promo banners from remote config, the interstitial step and the app-open ad on the stand-in. */
public class AdsTest extends AppRun {

    /**
     * requireView throws if the home fragment HomeTest.home returns has no view yet.
     */
    static ViewGroup homeSlot(MainActivity activity) {
        return HomeTest.home(activity).requireView().findViewById(R.id.rlAds);
    }

    /** The sample remote config with every promo entry at the given percentage, as a file under target/. */
    static String remoteConfigAt(int percent) throws Exception {
        // The pattern has escaped quotes, so it matches the percen entries inside a JSON string in
        // the sample; every entry at 100 is rewritten, so remoteConfigAt(0) sets each one to 0.
        String json = new String(Files.readAllBytes(Paths.get(REMOTE_CONFIG)), "UTF-8")
                .replace("\\\"percen\\\": 100", "\\\"percen\\\": " + percent);
        // The percentage is part of the name, so each value gets its own file and a rerun
        // overwrites it; the target directory must already exist for Files.write.
        Path file = Paths.get("target", "remote_config_" + percent + ".json");
        Files.write(file, json.getBytes("UTF-8"));
        return file.toString();
    }

    @Test
    public void theHomeSlotShowsAPromoAt100AndIsClearedAt0() throws Exception {
        MainActivity first = startMain().get();
        String name = ((TextView) homeSlot(first).findViewById(R.id.appname50)).getText().toString();
        // With every entry at 100 one of the two promos is drawn, and which one can differ between
        // runs, so both names pass.
        assertTrue(name, name.equals("Block Skins") || name.equals("World Seeds"));

        // The new config takes effect on the next launch through LongA; the first activity keeps
        // the promo it already drew.
        System.setProperty("mods.remoteConfig", remoteConfigAt(0));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, startFromLauncher()).setup().get();
        settle();
        // At 0 percent no promo is drawn, so the slot is left with no child views.
        assertEquals(0, homeSlot(again).getChildCount());
    }

    @Test
    public void aPromoClickOpensTheStorePageOfAnAppNotInstalledAndTheAppWhenItIs() throws Exception {
        MainActivity activity = startMain().get();
        ViewGroup slot = homeSlot(activity);
        // The package id follows the promo that was drawn, so the rest of the test holds whichever
        // entry was shown.
        String id = ((TextView) slot.findViewById(R.id.appname50)).getText().equals("Block Skins")
                ? "com.example.blockcraft.skins" : "com.example.blockcraft.seeds";
        // While no app with that id is installed, the banner click opens the market details intent
        // for the id.
        click(slot.findViewById(R.id.bn50));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + id, store.getDataString());

        // Registering an activity with a MAIN/LAUNCHER filter under the promo's package gives the
        // package manager a launch intent for it, so the app now counts as installed.
        ComponentName game = new ComponentName(id, id + ".Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        // Once installed, the download button and the banner both start the game's launcher
        // activity instead of the store.
        click(slot.findViewById(R.id.dload50));
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
        click(slot.findViewById(R.id.bn50));
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
        // Redraws the slot in the 300x250 layout with the shown app's promo index (0 for the skins
        // id, 1 otherwise) to check that layout's dload button routes the same way.
        activity.ads.showBanner(activity, slot, "BANNER_SIZE_300_250", id.endsWith("skins") ? 0 : 1);
        click(slot.findViewById(R.id.dload));
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void aBannerSlotHandsBackWhenItShowsNoPromoInRangeOrOffline() throws Exception {
        MainActivity activity = startMain().get();
        // A one-element array lets the lambdas increment a count from the enclosing method.
        int[] calls = {0};
        // With showAdsMe off no promo may show, so loadBanner must call the fallback straight
        // away, once.
        AdConfig.config.showAdsMe = false;
        activity.ads.loadBanner(activity, homeSlot(activity), "BANNER_SIZE_320_100", "BANNER_MAIN", 0, () -> { calls[0]++; return Unit.INSTANCE; });
        assertEquals(1, calls[0]);
        // A null active network makes the device offline, and then even at 100 percent the slot
        // calls back instead of showing a promo.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.ads.loadBanner(activity, homeSlot(activity), "BANNER_SIZE_320_100", "BANNER_MAIN", 100, () -> { calls[0]++; return Unit.INSTANCE; });
        assertEquals(2, calls[0]);
    }

    /** The promo names a slot shows over tries, with the network ad failing (showAds) or not asked for. */
    static Set<String> promosShown(MainActivity activity, boolean showAds) throws Exception {
        // The flag is left as set for the rest of the test.
        AdConfig.config.showAds = showAds;
        Set<String> names = new HashSet<>();
        // A single load shows one entry and the draw varies, so 40 loads give each entry many
        // chances; idling the main looper lets each load finish before its name is read.
        for (int i = 0; i < 40; i++) {
            activity.ads.loadBanner(activity, homeSlot(activity), "BANNER_SIZE_320_100", "BANNER_MAIN", 100, () -> Unit.INSTANCE);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(((TextView) homeSlot(activity).findViewById(R.id.appname50)).getText().toString());
        }
        return names;
    }

    @Test
    public void theFallbackPromoCanBeTheLastEntryOfTheBannerIndexList() throws Exception {
        MainActivity activity = startMain().get();
        // The index list becomes 0 and 1, so entry 1, the last one, has to be reachable on both
        // paths below.
        AdConfig.config.indexBanner.clear();
        AdConfig.config.indexBanner.addAll(Arrays.asList(0, 1));
        assertTrue(promosShown(activity, true).contains("World Seeds"));
        assertTrue(promosShown(activity, false).contains("World Seeds"));
    }

    @Test
    public void anEmptyPercentListInTheRemoteConfigStillLeavesTheSplash() throws Exception {
        // Matches the top-level percent field, whose value is itself a string holding a list, and
        // turns it into an empty list.
        String json = new String(Files.readAllBytes(Paths.get(REMOTE_CONFIG)), "UTF-8")
                .replace("\"percent\": \"[100, 100, 100, 100]\"", "\"percent\": \"[]\"");
        Path file = Paths.get("target", "remote_config_no_percent.json");
        Files.write(file, json.getBytes("UTF-8"));
        System.setProperty("mods.remoteConfig", file.toString());
        grantStorage();
        // The splash must still hand over to MainActivity, and the parsed percent list must be
        // empty rather than the launch failing.
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
        assertTrue(AdConfig.config.percent.isEmpty());
    }

    @Test
    public void aHomeItemReachesDetailThroughTheFailedInterstitialEvenWithNoPromoEntries() throws Exception {
        MainActivity activity = startMain().get();
        AdConfig.config.adsMeList.clear();   // remote config left showAdsMe on
        // The child fragment tagged new holds the home list; the first text of its first row is
        // the title expected on the detail screen.
        RecyclerView list = HomeTest.home(activity).getChildFragmentManager().findFragmentByTag("new")
                .requireView().findViewById(R.id.recyclerview);
        String title = HomeTest.texts(list.getChildAt(0)).get(0);
        list.getChildAt(0).performClick();
        // The tap shows a loading dialog while the interstitial is tried; once that fails and
        // detail opens, the dialog must be gone.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor("the detail", () -> current(activity) instanceof DetailFragment);
        assertFalse(loading.isShowing());
        assertTrue(HomeTest.texts(current(activity).requireView()).contains(title));
        // rladMe stays empty because adsMeList was cleared above.
        assertEquals(0, ((ViewGroup) current(activity).requireView().findViewById(R.id.rladMe)).getChildCount());
    }

    /** The system makes the app's providers (lifecycle-process among them) as the process starts; Robolectric on first use. */
    static void processStart() {
        // Opening and closing a client makes Robolectric create the provider now, so the process
        // lifecycle is set up before the splash starts and later foreground changes reach the app.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.melriza.mcpe.mods.minecrap.minecarf.lifecycle-process").close();
    }

    /** Every activity stops (the process goes to the background) and the main screen starts again. */
    static void backgroundThenForeground(ActivityController<MainActivity> main) {
        // Idling for one second runs past the delay the process lifecycle waits before it reports
        // the stop, so the app sees a real background before start brings it back.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start();
    }

    @Test
    public void comingBackToTheForegroundAsksForAnAppOpenAdAndShowsNothing() throws Exception {
        processStart();
        grantStorage();
        ActivityController<LongA> splash = Robolectric.buildActivity(LongA.class).setup();
        Intent[] next = new Intent[1];
        waitFor("MainActivity", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // Destroying the splash leaves MainActivity as the only activity that moves between
        // background and foreground.
        splash.pause().stop().destroy();
        settle();
        App.AppOpenAdManager appOpen = ((App) RuntimeEnvironment.getApplication()).appOpenAdManager;
        // The unit id comes from the test configuration; an empty one is tried at the end.
        assertEquals("local-open-app", App.adUnitId);

        backgroundThenForeground(main);
        assertTrue(appOpen.isLoadingAd);   // asked the ad network
        // Resuming and settling lets the request complete with no fill, after which nothing may be
        // shown: no started activity and no dialog.
        main.resume();
        settle();
        assertFalse(appOpen.isLoadingAd);  // heard "no fill"
        assertFalse(appOpen.isShowing());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the id makes the second cycle take the path where no request is made.
        App.adUnitId = "";
        backgroundThenForeground(main);
        assertFalse(appOpen.isLoadingAd);  // no unit id: no request
    }
}
