/*
 * Robolectric tests for the settings page, the policy page and the exit screen. They reach
 * settings through the bottom bar and answer confirmation dialogs by clicking buttons in the
 * latest shown dialog. Robolectric records a started activity's intent instead of launching it, so
 * each test takes that intent from the activity's shadow and builds the next activity from it by
 * hand.
 */
package com.melriza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.ui.UiHelper;
import com.melriza.app.model.entity.Recent;
import com.melriza.app.nav.viewPager.ViewPagerFragment;
import com.melriza.app.ui.BackAc;
import com.melriza.app.ui.MainActivity;
import com.melriza.app.ui.PolycuAc;
import com.melriza.mcpe.mods.minecrap.minecarf.R;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11-12: the settings page, the policy page, the exit screen. */
public class SettingsTest extends AppRun {

    static Fragment settings(MainActivity main) throws InterruptedException {
        // Switches the bottom bar to settings, then returns pager page 3.
        ListsTest.bottomBar(main, R.id.setting);
        return ListsTest.page(main, 3);
    }

    static void answer(int row, Fragment settings, int button) throws InterruptedException {
        click(settings.requireView().findViewById(row));
        // The latest dialog is taken to be the one this row click opened. The checks require it to
        // be showing before the click and closed after it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteAsksThenClearsTheSearchHistoriesAndNoKeepsThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = startMain().get();
        // The keys are seeded after startMain, so each one holds exactly this value when the
        // dialog runs.
        for (String key : List.of("FAVORITE", "mods", "maps")) UiHelper.putPref(app, key, "[\"Sky Island\"]");
        Fragment settings = settings(main);
        assertEquals("7.0.3", ((TextView) settings.requireView().findViewById(R.id.version)).getText().toString());

        // txt1 asks before deleting. No keeps the histories, and yes empties all three keys to ""
        // and shows a toast.
        answer(R.id.txt1, settings, R.id.no);
        assertEquals("[\"Sky Island\"]", UiHelper.getPref(app, "maps"));
        answer(R.id.txt1, settings, R.id.yes);
        for (String key : List.of("FAVORITE", "mods", "maps")) assertEquals("", UiHelper.getPref(app, key));
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetAsksThenEmptiesRecent() throws Exception {
        MainActivity main = startMain().get();
        ListsTest.insert(ListsTest.db().recentDao(), List.of(
                new Recent("11", ListsTest.file(), ListsTest.image(), "", "Tool Belt", new Date(), "mods")));
        Fragment settings = settings(main);
        // rows counts the table with SQL, so this checks storage directly rather than the screen.
        assertEquals(1, StartTest.rows("Recent"));
        answer(R.id.txt2, settings, R.id.yes);
        assertEquals(0, StartTest.rows("Recent"));
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        ListsTest.bottomBar(main, R.id.recent);
        // With the table emptied, the Recent page shows its empty-state image again.
        assertEquals(View.VISIBLE, ListsTest.page(main, 2).requireView().findViewById(R.id.img).getVisibility());
    }

    @Test
    public void thePolicyPageLoadsThePolicyAddressAndItsBackClosesIt() throws Exception {
        MainActivity main = startMain().get();
        click(settings(main).requireView().findViewById(R.id.policy));
        // Taken from the activity's shadow, because Robolectric records the intent instead of
        // starting the policy activity.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(PolycuAc.class.getName(), sent.getComponent().getClassName());
        PolycuAc policy = Robolectric.buildActivity(PolycuAc.class, sent).setup().get();
        WebView web = policy.findViewById(R.id.webview);
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://policy.example/view/app-policy", shadowOf(web).getLastLoadedUrl());
        click(policy.findViewById(R.id.back));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void backOnTheRootOpensTheExitScreenWhoseNoReturnsAndYesLeaves() throws Exception {
        MainActivity main = startMain().get();
        ListsTest.openMore(main, "mods");
        main.onBackPressed();
        settle();
        assertTrue(current(main) instanceof ViewPagerFragment);
        // The first back pops More, and no activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());   // a screen to pop: no exit screen

        // At the root, back starts BackAc instead of leaving.
        main.onBackPressed();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(BackAc.class.getName(), sent.getComponent().getClassName());
        BackAc no = Robolectric.buildActivity(BackAc.class, sent).setup().get();
        assertNotNull(no.findViewById(R.id.rlAds));
        // No finishes the exit screen without moving the task to the back, and main stays alive
        // and usable.
        click(no.findViewById(R.id.no));
        assertTrue(no.isFinishing());
        assertFalse(shadowOf(no).isTaskMovedToBack());
        assertFalse(main.isFinishing());
        ListsTest.openMore(main, "mods");   // back on home, the app still navigates

        // A second instance is built from the same intent so that yes can be tested on its own.
        // Yes both moves the task to the back and finishes.
        BackAc yes = Robolectric.buildActivity(BackAc.class, sent).setup().get();
        click(yes.findViewById(R.id.yes));
        assertTrue(shadowOf(yes).isTaskMovedToBack());
        assertTrue(yes.isFinishing());
    }
}
