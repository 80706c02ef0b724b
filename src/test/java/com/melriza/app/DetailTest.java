/*
 * Drives MainActivity under Robolectric from the home page into the detail screen, and checks the
 * results through views, started intents and direct SQL reads of the app database. The helpers
 * build on one another: find walks nested fragment managers for a shown fragment, openMap uses it
 * to locate the maps section, and tap clicks a row and waits until a different DetailFragment is
 * current. rows reads the database on the caller's thread, so waitFor polls it until a background
 * write has landed. Positions passed to openMap depend on the maps section listing its items by
 * title.
 */
package com.melriza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.home.ContentListFragment;
import com.melriza.app.model.entity.Toltal;
import com.melriza.app.nav.detail.DetailFragment;
import com.melriza.app.nav.favorite.FavoriteFragment;
import com.melriza.app.nav.more.MoreFragment;
import com.melriza.app.nav.search.SearchFavoriteFragment;
import com.melriza.app.nav.viewPager.ViewPagerFragment;
import com.melriza.app.ui.GuideAc;
import com.melriza.app.ui.MainActivity;
import com.melriza.base.data.local.AppDatabase;
import com.melriza.mcpe.mods.minecrap.minecarf.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 8: the detail screen, favourites and the storage permission, run from the home page. */
public class DetailTest extends AppRun {

    /**
     * One string per row: a one-column result gives the value, anything wider gives its first two
     * columns joined with "|", such as id 4 and type maps as "4|maps".
     */
    static List<String> rows(String sql, Object... args) {
        List<String> out = new ArrayList<>();
        try (Cursor c = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) out.add(c.getColumnCount() == 1 ? c.getString(0) : c.getString(0) + "|" + c.getString(1));
        }
        return out;
    }

    /**
     * Depth-first over every fragment and its children; a match must have the type, carry the tag
     * when one is given and have a view that is shown, so hidden pages and detached fragments are
     * skipped; null when nothing matches.
     */
    static Fragment find(FragmentManager fm, Class<?> type, String tag) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && (tag == null || tag.equals(f.getTag())) && f.getView() != null && f.getView().isShown()) return f;
            Fragment inner = find(f.getChildFragmentManager(), type, tag);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps row {@code position} of a list and waits for the detail screen it opens. */
    static DetailFragment tap(MainActivity main, RecyclerView list, int position) throws InterruptedException {
        // Capturing the current screen first lets the wait tell a new detail from the one already
        // shown, as when a related item is tapped inside a detail.
        Fragment before = current(main);
        // Rows are bound asynchronously; waiting for more children than position keeps getChildAt
        // from returning null.
        waitFor("the list rows", () -> list.getChildCount() > position);
        click(list.getChildAt(position));
        waitFor("a new detail", () -> current(main) instanceof DetailFragment && current(main) != before);
        // Lets pending work on the new screen run before it is handed back.
        settle();
        return (DetailFragment) current(main);
    }

    /** Taps a row of the home page's "maps" section (maps by title: Abandoned Mine, Desert Temple Run, Frozen Castle). */
    static DetailFragment openMap(MainActivity main, int position) throws InterruptedException {
        // Found by its tag among shown fragments, so the home page must be on screen.
        ContentListFragment maps = (ContentListFragment) find(main.getSupportFragmentManager(), ContentListFragment.class, "maps");
        return tap(main, maps.getBinding().recyclerView, position);
    }

    static Toltal item(DetailFragment detail) {
        // The detail gets its item as the serializable "data" argument, so this is the item the
        // screen was opened for.
        return (Toltal) detail.requireArguments().getSerializable("data");
    }

    /**
     * Adds the text of each shown TextView depth-first into out and returns out, so callers pass a
     * fresh list for each view.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The title beside the back icon. */
    static String header(DetailFragment detail) {
        // Depends on the layout: the title is the second child of the back button's parent.
        return ((TextView) ((ViewGroup) detail.getBinding().backButton.getParent()).getChildAt(1)).getText().toString();
    }

    static int heart(DetailFragment detail) {
        // The resource id the like icon's drawable was created from, compared by tests with
        // like_black and like_red.
        return shadowOf(detail.getBinding().likeIcon.getDrawable()).getCreatedFromResId();
    }

    static void back(DetailFragment detail) throws InterruptedException {
        MainActivity main = (MainActivity) detail.requireActivity();
        click(detail.getBinding().backButton);
        // Done once the pager holding the home page is the current screen again.
        waitFor("the home page", () -> current(main) instanceof ViewPagerFragment);
    }

    @Test
    public void aTappedItemShowsItsContentAndRelatedMapsAndIsRecordedInRecent() throws Exception {
        MainActivity main = startMain().get();
        // Taken before the map opens, so the Recent time can be shown to be written during this
        // test.
        long start = System.currentTimeMillis();
        DetailFragment detail = openMap(main, 0);
        Toltal shown = item(detail);
        // The header shows the title upper-cased; Abandoned Mine is item id 4.
        assertEquals("ABANDONED MINE", header(detail));
        assertTrue(texts(detail.requireView(), new ArrayList<>()).contains(shown.getText()));
        assertEquals(2, detail.getBinding().contentLayout.getChildCount());
        // Both of the item's images are fetched from the server under its type and id.
        waitFor("the item's images", () -> server.requests().containsAll(List.of("/maps/4/1.png", "/maps/4/2.png")));
        RecyclerView related = detail.getBinding().recyclerView;
        waitFor("the related list", () -> related.getChildCount() > 0);
        // Every text in each related row must be an upper-cased title stored in Addon.
        List<String> maps = rows("SELECT upper(title) FROM Addon");
        for (int i = 0; i < related.getChildCount(); i++)
            assertTrue(maps.containsAll(texts(related.getChildAt(i), new ArrayList<>())));
        // The Recent row is written in the background, so it is polled until it carries type maps.
        waitFor("the Recent row", () -> rows("SELECT type FROM Recent WHERE id = ?", "4").equals(List.of("maps")));
        long first = Long.parseLong(rows("SELECT time FROM Recent WHERE id = ?", "4").get(0));
        assertTrue(first >= start);

        back(detail);                 // opened again: still one row, its time renewed (insert -1 → update)
        // A short sleep moves the clock on, so the renewed time can be strictly greater than the
        // first.
        Thread.sleep(5);
        openMap(main, 0);
        waitFor("the renewed time", () -> Long.parseLong(rows("SELECT time FROM Recent WHERE id = ?", "4").get(0)) > first);
        // Only one row in all of Recent, not just for id 4.
        assertEquals(1, rows("SELECT id FROM Recent").size());
    }

    @Test
    public void guideShareRelatedMoreAndBackLeaveTheDetail() throws Exception {
        MainActivity main = startMain().get();
        DetailFragment detail = openMap(main, 0);
        ShadowActivity shadow = shadowOf(main);

        click(detail.getBinding().tutorialButton);
        // getNextStartedActivity consumes the recorded intent, so each call after a click reads
        // the one that click started.
        Intent guide = shadow.getNextStartedActivity();
        assertEquals(GuideAc.class.getName(), guide.getComponent().getClassName());
        // A started activity is only recorded, so GuideAc is built from the intent here; its back
        // view finishes it.
        GuideAc guideAc = Robolectric.buildActivity(GuideAc.class, guide).setup().get();
        guideAc.findViewById(R.id.back).performClick();
        assertTrue(guideAc.isFinishing());

        click(detail.getBinding().shareButton);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and the shared text is the store
        // listing for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

        back(detail);
        detail = openMap(main, 0);
        // Position 1 of the related list opens another detail, whose header is that item's own
        // title upper-cased.
        DetailFragment next = tap(main, detail.getBinding().recyclerView, 1);
        assertEquals(item(next).getTitle().toUpperCase(), header(next));

        click(next.getBinding().moreLayout);
        waitFor("the More list", () -> current(main) instanceof MoreFragment);
        // More is opened with a mode argument and the type of the section it lists.
        assertEquals("more", current(main).requireArguments().getString("fragment"));
        assertEquals("maps", current(main).requireArguments().getString("data"));
    }

    @Test
    public void aClosedDetailLeavesNoObserverOnTheSharedRelatedList() throws Exception {
        MainActivity main = startMain().get();
        DetailFragment first = openMap(main, 0);
        // Held so its observers can be checked after both details close.
        LiveData<?> shared = first.getListModel().recentAddons;
        RecyclerView list = first.getBinding().recyclerView;
        waitFor("the related list", () -> list.getChildCount() > 1);
        DetailFragment related = tap(main, list, 1);
        click(related.getBinding().backButton);   // back to the first detail: it observes again
        waitFor("the first detail", () -> current(main) == first);
        // hasActiveObservers needs an observer whose lifecycle is active, so this shows the first
        // detail observing again after the related one closed.
        assertTrue(shared.hasActiveObservers() && list.getChildCount() > 0);
        back(first);
        // hasObservers counts inactive observers too, so false means neither detail left one
        // behind.
        assertTrue(!shared.hasObservers());
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() throws Exception {
        MainActivity main = startMain().get();
        DetailFragment detail = openMap(main, 0);
        assertEquals(R.mipmap.like_black, heart(detail));
        click(detail.getBinding().likeIcon);
        // One tap stores exactly one row with the item's id and type.
        waitFor("the Favorite row", () -> rows("SELECT id, type FROM Favorite").equals(List.of("4|maps")));
        assertEquals(R.mipmap.like_red, heart(detail));

        back(detail);                 // a stored favourite opens with the red heart
        detail = openMap(main, 0);
        assertEquals(R.mipmap.like_red, heart(detail));
        click(detail.getBinding().likeIcon);
        // A second tap on the same item deletes its row.
        waitFor("the row to go", () -> rows("SELECT id FROM Favorite").isEmpty());
        assertEquals(R.mipmap.like_black, heart(detail));
    }

    @Test
    public void afterBackFromARelatedMapTheHeartActsOnTheMapOnScreen() throws Exception {
        MainActivity main = startMain().get();
        DetailFragment first = openMap(main, 0);
        RecyclerView list = first.getBinding().recyclerView;
        waitFor("the related list", () -> list.getChildCount() > 1);
        // Picks the first related row unless it is the open map itself (id 4), and then the
        // second.
        DetailFragment related = tap(main, list, ((Toltal) ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().get(0)).getId().equals("4") ? 1 : 0);
        String relatedId = item(related).getId();
        click(related.getBinding().likeIcon);
        waitFor("the related map's like", () -> rows("SELECT id FROM Favorite").equals(List.of(relatedId)));

        click(related.getBinding().backButton);
        // Waits until the current detail is map 4 again.
        waitFor("the first detail", () -> current(main) instanceof DetailFragment && item((DetailFragment) current(main)).getId().equals("4"));
        settle();
        DetailFragment shown = (DetailFragment) current(main);
        // The heart shows map 4's own state, black, not that of the related map liked a moment
        // ago.
        assertEquals(R.mipmap.like_black, heart(shown));
        click(shown.getBinding().likeIcon);
        waitFor("the first map's like", () -> rows("SELECT id FROM Favorite WHERE id = ?", "4").size() == 1);
        // The related map's row is untouched, so the tap added map 4 instead of acting on the
        // related map.
        assertEquals(List.of(relatedId), rows("SELECT id FROM Favorite WHERE id != ?", "4"));
        assertEquals(R.mipmap.like_red, heart(shown));
    }

    @Test
    public void theFavouritesPageShowsItsEmptyStateThenSortsSearchesAndOpensAFavourite() throws Exception {
        MainActivity main = startMain().get();
        click(main.findViewById(R.id.favorite));
        // With no favourites the page shows its empty-state view.
        assertTrue(favourites(main).requireView().findViewById(R.id.src).isShown());

        click(main.findViewById(R.id.home));
        for (int position : new int[] {2, 1}) {   // Frozen Castle (id 3), Desert Temple Run (id 2)
            DetailFragment detail = openMap(main, position);
            click(detail.getBinding().likeIcon);
            // Waits for the red heart before going back.
            waitFor("the like", () -> heart(detail) == R.mipmap.like_red);
            back(detail);
        }
        click(main.findViewById(R.id.favorite));
        FavoriteFragment page = favourites(main);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerview);
        // Both favourites listed and the empty-state view hidden.
        waitFor("the favourites", () -> list.getChildCount() == 2);
        assertTrue(!page.requireView().findViewById(R.id.src).isShown());

        // sort1 orders by title; sort2 puts Frozen Castle (id 3) before Desert Temple Run (id 2).
        click(page.requireView().findViewById(R.id.sort1));
        assertEquals(List.of("DESERT TEMPLE RUN", "FROZEN CASTLE"), titles(list));
        click(page.requireView().findViewById(R.id.sort2));
        assertEquals(List.of("FROZEN CASTLE", "DESERT TEMPLE RUN"), titles(list));

        DetailFragment opened = tap(main, list, 0);
        assertEquals("FROZEN CASTLE", header(opened));
        // A detail opened from favourites shows the red heart at once.
        assertEquals(R.mipmap.like_red, heart(opened));
        back(opened);

        click(favourites(main).requireView().findViewById(R.id.search));
        waitFor("the search page", () -> current(main) instanceof SearchFavoriteFragment);
        assertEquals("FAVORITE", current(main).requireArguments().getString("key"));
    }

    static FavoriteFragment favourites(MainActivity main) {
        return (FavoriteFragment) find(main.getSupportFragmentManager(), FavoriteFragment.class, null);
    }

    /**
     * Settles first so a new sort order has reached the rows, then takes each row's first shown
     * text as its title.
     */
    static List<String> titles(RecyclerView list) throws InterruptedException {
        settle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i), new ArrayList<>()).get(0));
        return out;
    }

    @Test
    public void aRefusedPermissionIsAskedFourTimesThenSettingsOpenAndTheReturnLoadsTheDetail() throws Exception {
        // Storage is granted only later in this test, so the detail opens without it and its
        // header stays empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startFromLauncher()).setup().get();
        settle();
        DetailFragment detail = openMap(main, 0);
        assertEquals("", header(detail));
        ShadowActivity.PermissionsRequest asked = null;
        for (int denial = 1; denial <= 4; denial++) {   // the first request and three retries
            // No dialog is shown during the first four refusals.
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            // Each refusal must be answered by a new request with code 123; comparing against the
            // last one proves a fresh request was made.
            assertTrue(request != asked && request.requestCode == 123);
            main.onRequestPermissionsResult(123, (asked = request).requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            settle();
        }
        // After the fourth refusal no new request follows; the limited-function dialog appears
        // instead.
        assertTrue(shadowOf(main).getLastRequestedPermission() == asked);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Functionality limited", shadowOf(dialog).getTitle().toString());
        // Dismissing the dialog opens this package's app details settings for a result, with code
        // 111.
        dialog.dismiss();
        settle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(111, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + main.getPackageName(), settings.intent.getDataString());

        grantStorage();               // the user allows storage there and comes back
        // The settings screen returns RESULT_CANCELED, yet with storage now granted the return
        // loads the item into the detail.
        shadowOf(main).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("ABANDONED MINE", header(detail));
    }
}
