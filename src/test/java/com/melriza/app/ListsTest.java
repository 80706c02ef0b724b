/*
 * Robolectric tests that drive the running MainActivity through the More list, the search screens
 * and the Recent page, and check what each list shows against rows the tests insert into the app
 * database. The static helpers at the top find pager pages by fragment tag, open More from a home
 * section, read titles from an adapter's current list and block on the suspending DAO inserts.
 * SettingsTest reuses these helpers. The tests expect six catalogue mods, among them "Tool Belt"
 * and "Pet Dragons", to be stored already once startMain returns.
 */
package com.melriza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.data.Dao;
import app.ui.UiHelper;
import app.ui.more.listener.MoreViewModel;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.melriza.app.model.entity.Download;
import com.melriza.app.model.entity.Favorite;
import com.melriza.app.model.entity.Image;
import com.melriza.app.model.entity.Mod;
import com.melriza.app.model.entity.Recent;
import com.melriza.app.model.entity.Toltal;
import com.melriza.app.nav.detail.DetailFragment;
import com.melriza.app.nav.more.MoreFragment;
import com.melriza.app.nav.search.SearchFavoriteFragment;
import com.melriza.app.nav.viewPager.ViewPagerFragment;
import com.melriza.app.ui.MainActivity;
import com.melriza.base.data.local.AppDatabase;
import com.melriza.mcpe.mods.minecrap.minecarf.R;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6-8: the More list, search, the Recent page. */
public class ListsTest extends AppRun {

    static AppDatabase db() {
        // Gets the database through AppDatabase's companion for the Robolectric application, the
        // same context the app under test runs in, so rows written here are the ones its screens
        // read.
        return AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @SuppressWarnings("unchecked")
    static <T> void insert(Dao<T> dao, List<T> rows) throws InterruptedException {
        // insertAll is a suspend function, so from Java it takes a Continuation as its last
        // argument. runBlocking supplies that continuation and holds the test thread until the
        // insert has finished, so the next line already sees the rows. The raw Continuation cast
        // is why unchecked warnings are suppressed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertAll(rows, (kotlin.coroutines.Continuation) cont));
    }

    static List<Image> image() {
        return List.of(new Image("1.png"));
    }

    static List<Download> file() {
        return List.of(new Download("", "Tool Belt", "tool-belt.mcaddon"));
    }

    static Fragment page(MainActivity main, int index) {
        // Finds a pager page by the tag "f" plus its index. In these tests 0 is home, 1
        // favourites, 2 recent and 3 settings.
        return main.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    static void bottomBar(MainActivity main, int item) throws InterruptedException {
        // The current screen must be the ViewPagerFragment, or the cast throws ClassCastException.
        // item is a menu id inside its bottom_nav view.
        click(((ViewPagerFragment) current(main)).requireView().findViewById(R.id.bottom_nav).findViewById(item));
    }

    static MoreFragment openMore(MainActivity main, String section) throws Exception {
        // section is the tag of a home child fragment such as "mods" or "maps", and a click on
        // that fragment's root view opens More.
        click(page(main, 0).getChildFragmentManager().findFragmentByTag(section).requireView());
        waitFor("More to open", () -> current(main) instanceof MoreFragment);
        return (MoreFragment) current(main);
    }

    static List<String> shown(RecyclerView list) {
        // Reads the adapter's current list rather than the views, so rows scrolled off screen
        // still count. Each row is cast to Toltal, and any other row type throws
        // ClassCastException.
        return ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().stream()
                .map(row -> ((Toltal) row).getTitle()).collect(Collectors.toList());
    }

    static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // Jumps to the last adapter position, and settle then lets any next-page load that the
        // scroll sets off run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen first (for example after scrollToEnd) or this throws
        // NullPointerException.
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static void waitForDetail(MainActivity main, String title) throws InterruptedException {
        // getCurrentData is static, so the check also matches the title, not just that some detail
        // screen is showing.
        waitFor("the detail of " + title, () -> current(main) instanceof DetailFragment
                && DetailFragment.getCurrentData().getTitle().equals(title));
    }

    @Test
    public void moreSortsBySectionTitleOrNewestIdAndKeepsTheSortWhenTheNextPageLoads() throws Exception {
        MainActivity main = startMain().get();
        List<Mod> extra = new ArrayList<>();
        List<String> byId = new ArrayList<>();
        // Ids 30 down to 17 give 14 extra rows, built newest id first so that byId already holds
        // the order sort2 should give. The six catalogue titles follow in that sort's order, for
        // 20 rows in all.
        for (int id = 30; id >= 17; id--) {
            extra.add(new Mod("" + id, file(), image(), "", "Extra " + id));
            byId.add("Extra " + id);
        }
        byId.addAll(List.of("Pet Dragons", "Camping Gear", "Zombie Horde", "Bright Torches", "More Furniture", "Tool Belt"));
        // In title order the first ten are "Bright Torches", "Camping Gear" and "Extra 17" to
        // "Extra 24", so that is the expected first page.
        List<String> byTitle = byId.stream().sorted().collect(Collectors.toList());
        insert(db().modDao(), extra);
        RecyclerView home = page(main, 0).getChildFragmentManager().findFragmentByTag("mods").requireView().findViewById(R.id.recyclerview);
        // Home held six rows before the insert and waits until it shows ten, which proves the new
        // rows reached the app's observers before More opens.
        waitFor("the home section to take the new rows", () -> home.getAdapter().getItemCount() == 10);

        MoreFragment more = openMore(main, "mods");
        RecyclerView list = more.requireView().findViewById(R.id.recyclerview);
        assertEquals(byTitle.subList(0, 10), shown(list).subList(0, 10));   // the section's items first

        click(more.requireView().findViewById(R.id.sort1));
        // Right after sort1 there is exactly one page of ten rows, ending at "Extra 24".
        assertEquals(byTitle.subList(0, 10), shown(list));
        scrollToEnd(list);
        // All 20 rows, with the second page appended in title order rather than in insert or id
        // order.
        assertEquals(byTitle, shown(list));                                 // page two, still by title

        click(more.requireView().findViewById(R.id.sort2));
        // sort2 puts "Extra 30" first and "Tool Belt" last.
        assertEquals(byId, shown(list));

        main.onBackPressed();
        settle();
        assertTrue(current(main) instanceof ViewPagerFragment);
    }

    @Test
    public void moreShowsEachRowOnceInTheChosenSortWhenTheTableChanges() throws Exception {
        MainActivity main = startMain().get();
        MoreFragment more = openMore(main, "mods");
        RecyclerView list = more.requireView().findViewById(R.id.recyclerview);
        // Collects any range-change signal with a negative start. The test expects none while the
        // list refreshes.
        List<String> outside = new ArrayList<>();   // row changes signalled from before the first row
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                if (start < 0) outside.add(start + "+" + count);
            }
        });
        click(more.requireView().findViewById(R.id.sort1));
        // Clicking sort1 and then sort2 leaves the id sort in force for the insert below.
        click(more.requireView().findViewById(R.id.sort2));
        List<List<String>> published = new ArrayList<>();
        // observeForever records every list the view model publishes. LiveData sends an observer
        // its current value on registration, and clear drops that value so only lists caused by
        // the insert stay.
        more.getViewModel().totalLiveData.observeForever(rows -> published.add(rows.stream().map(Toltal::getTitle).collect(Collectors.toList())));
        published.clear();

        insert(db().modDao(), List.of(new Mod("30", file(), image(), "", "Extra 30")));
        waitFor("the new row", () -> shown(list).contains("Extra 30"));
        settle();
        List<String> byId = List.of("Extra 30", "Pet Dragons", "Camping Gear", "Zombie Horde", "Bright Torches", "More Furniture", "Tool Belt");
        // distinct allows the same list to be published more than once, but no list in another
        // order and no list with a repeated row. The seven titles are the new "Extra 30" ahead of
        // the six catalogue mods in id order.
        assertEquals(List.of(byId), published.stream().distinct().collect(Collectors.toList()));   // only the sort in force, each row once
        assertEquals(byId, shown(list));
        assertEquals(List.of(), outside);
    }

    @Test
    public void aClearedViewModelDisposesItsSubscriptions() {
        // Both constructor arguments are null because the test touches only closeable.
        MoreViewModel more = new MoreViewModel(null, null);
        Disposable running = Disposables.empty();
        more.closeable.add(running);
        ViewModelStore store = new ViewModelStore();
        // The factory hands back this exact instance, so the store owns it. ViewModelStore.clear
        // then runs the view model's onCleared.
        new ViewModelProvider(store, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> type) {
                return (T) more;
            }
        }).get(MoreViewModel.class);
        store.clear();
        // Disposables.empty makes a fresh, undisposed object, so this passes only if clearing the
        // store disposed what closeable held.
        assertTrue(running.isDisposed());
    }

    @Test
    public void searchFromMoreShowsTheHistoryFindsByTitleAndSavesTheOpenedResult() throws Exception {
        // A search history is a JSON array string under a per-section preference key. It is set
        // before start so the maps search opens with one entry.
        UiHelper.putPref(RuntimeEnvironment.getApplication(), "maps", "[\"Frozen Castle\"]");
        MainActivity main = startMain().get();
        click(openMore(main, "maps").requireView().findViewById(R.id.search));
        SearchFavoriteFragment search = (SearchFavoriteFragment) current(main);
        RecyclerView history = search.requireView().findViewById(R.id.recyclerviewHistori);
        RecyclerView results = search.getBinding().suggestionList;
        // Takes the search view's first child as its text box, and the cast fails if that child is
        // not an EditText.
        EditText box = (EditText) ((FloatingSearchView) search.requireView().findViewById(R.id.floating_search_view)).getChildAt(0);
        assertEquals(List.of("Frozen Castle"), shown(history));
        assertEquals(View.VISIBLE, history.getVisibility());

        box.setText("isl");
        // "isl" matches only "Sky Island", and while results show, the history list is hidden.
        waitFor("results", () -> results.getVisibility() == View.VISIBLE && shown(results).equals(List.of("Sky Island")));
        assertEquals(View.GONE, history.getVisibility());
        // Clearing the text swaps back: history visible, results gone.
        box.setText("");
        settle();
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        // Tapping a history row copies its text into the box and runs that search.
        tapRow(history, 0);
        assertEquals("Frozen Castle", box.getText().toString());
        waitFor("the history row's results", () -> shown(results).equals(List.of("Frozen Castle")));

        box.setText("sky");
        waitFor("results", () -> shown(results).equals(List.of("Sky Island")));
        tapRow(results, 0);
        waitForDetail(main, "Sky Island");
        // The opened result is appended after the existing entry.
        assertEquals("[\"Frozen Castle\",\"Sky Island\"]", UiHelper.getPref(RuntimeEnvironment.getApplication(), "maps"));
        main.onBackPressed();
        settle();
        // Back from the detail lands on the search screen, whose own back button returns to More.
        click(current(main).requireView().findViewById(R.id.back));
        assertTrue(current(main) instanceof MoreFragment);
    }

    @Test
    public void theModsSearchHasItsOwnHistoryAfterAMapsSearch() throws Exception {
        UiHelper.putPref(RuntimeEnvironment.getApplication(), "maps", "[\"Frozen Castle\"]");
        MainActivity main = startMain().get();
        // The "mods" key holds the first-start flag at this point, and the test expects the mods
        // search to show an empty history even so.
        assertEquals("loaded", UiHelper.getPref(main, "mods"));   // LongA's first-start flag
        click(openMore(main, "maps").requireView().findViewById(R.id.search));
        waitFor("the maps history", () -> shown(current(main).requireView().findViewById(R.id.recyclerviewHistori)).equals(List.of("Frozen Castle")));
        main.onBackPressed();
        settle();
        main.onBackPressed();
        settle();

        click(openMore(main, "mods").requireView().findViewById(R.id.search));
        SearchFavoriteFragment search = (SearchFavoriteFragment) current(main);
        settle();
        assertEquals(List.of(), shown(search.requireView().findViewById(R.id.recyclerviewHistori)));
        RecyclerView results = search.getBinding().suggestionList;
        search.requireView().<FloatingSearchView>findViewById(R.id.floating_search_view).setSearchText("belt");
        waitFor("mod results", () -> shown(results).equals(List.of("Tool Belt")));
        tapRow(results, 0);
        waitForDetail(main, "Tool Belt");
        // Opening a result replaces the flag value with a one-entry history array.
        assertEquals("[\"Tool Belt\"]", UiHelper.getPref(RuntimeEnvironment.getApplication(), "mods"));
    }

    @Test
    public void favouriteSearchKeepsOnlyTheLastFiveHistoryEntriesWithoutRepeats() throws Exception {
        // Five entries, so the history is already full when the search opens.
        UiHelper.putPref(RuntimeEnvironment.getApplication(), "FAVORITE", "[\"a\",\"b\",\"c\",\"d\",\"e\"]");
        MainActivity main = startMain().get();
        insert(db().favoriteDao(), List.of(new Favorite("11", file(), image(), "", "Tool Belt", "mods")));
        bottomBar(main, R.id.favorite);
        click(page(main, 1).requireView().findViewById(R.id.search));
        SearchFavoriteFragment search = (SearchFavoriteFragment) current(main);
        assertEquals(List.of("a", "b", "c", "d", "e"), shown(search.requireView().findViewById(R.id.recyclerviewHistori)));
        RecyclerView results = search.getBinding().suggestionList;
        // The first opening drops the oldest entry "a" and appends "Tool Belt". The second opening
        // of the same title leaves the list as it is, so both rounds expect the same string.
        for (int time = 0; time < 2; time++) {
            search.requireView().<FloatingSearchView>findViewById(R.id.floating_search_view).setSearchText("belt");
            waitFor("favourite results", () -> shown(results).equals(List.of("Tool Belt")));
            tapRow(results, 0);
            waitForDetail(main, "Tool Belt");
            assertEquals("[\"b\",\"c\",\"d\",\"e\",\"Tool Belt\"]", UiHelper.getPref(RuntimeEnvironment.getApplication(), "FAVORITE"));
            main.onBackPressed();
            settle();
        }
    }

    @Test
    public void recentShowsOpenedItemsNewestFirstPagesOnScrollAndOpensOne() throws Exception {
        MainActivity main = startMain().get();
        bottomBar(main, R.id.recent);
        // This image is the empty-state view, shown while Recent has no rows.
        View empty = page(main, 2).requireView().findViewById(R.id.img);
        RecyclerView list = page(main, 2).requireView().findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, empty.getVisibility());

        List<Recent> opened = new ArrayList<>();
        // Twelve rows with ids 101 to 112, each dated one second later than the last, so "Seen 12"
        // is the newest.
        for (int i = 1; i <= 12; i++) opened.add(new Recent("" + (100 + i), file(), image(), "", "Seen " + i, new Date(1000L * i), "mods"));
        insert(db().recentDao(), opened);
        // The first page holds ten rows, newest first, from "Seen 12" down to "Seen 3".
        waitFor("the recent rows", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("Seen 12", shown(list).get(0));
        assertEquals("Seen 3", shown(list).get(9));
        scrollToEnd(list);
        // Scrolling to the end loads the remaining "Seen 2" and "Seen 1".
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("Seen 1", shown(list).get(11));
        // A second scroll lays out row 11 so tapRow can find its view holder.
        scrollToEnd(list);

        tapRow(list, 11);
        waitForDetail(main, "Seen 1");
        main.onBackPressed();
        // Opening an item updates its recent entry, which moves it to the top once the list
        // refreshes.
        waitFor("the opened item on top", () -> shown(list).get(0).equals("Seen 1"));
    }
}
