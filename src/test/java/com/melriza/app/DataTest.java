/*
 * Exercises the three DAOs taken from the Koin container, writing rows through their suspend
 * methods and reading them back through LiveData queries. The helper await lets Java call each
 * suspend method and get its result, and ids subscribes to a query, waits for its first value and
 * reduces the rows to their ids, so assertions compare plain string lists. The exact lists
 * expected assume each table starts a test empty.
 */
package com.melriza.app;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import app.ads.json.JsonUtils;
import app.data.dao.AddonDao;
import app.data.dao.FavoriteDao;
import app.data.dao.RecentDao;
import com.melriza.app.model.entity.Addon;
import com.melriza.app.model.entity.Favorite;
import com.melriza.app.model.entity.Image;
import com.melriza.app.model.entity.Recent;
import com.melriza.app.model.entity.Toltal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;

/** Issue 3: each table written and read the way the app's callers do, through Myapp's Koin modules. */
public class DataTest extends AppRun {

    /**
     * Runs a Kotlin suspend call from Java: runBlocking supplies the Continuation, the lambda
     * hands it to the DAO method, and the test thread blocks until the coroutine returns, giving
     * back its result (for insert, a Long row id).
     */
    static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
    }

    /**
     * A LiveData query runs only while observed, so an empty observer is attached first; it stays
     * attached for the rest of the test.
     */
    static <T extends Toltal> List<String> ids(LiveData<List<T>> live) throws InterruptedException {
        live.observeForever(list -> { });
        // getValue is null until the first result is delivered, so the wait keeps the stream below
        // from failing on null.
        waitFor("a query", () -> live.getValue() != null);
        return live.getValue().stream().map(Toltal::getId).collect(Collectors.toList());
    }

    /**
     * Gives every entity a non-empty image list of one file name.
     */
    static List<Image> image() {
        return List.of(new Image("1.png"));
    }

    @Test
    public void catalogueQueriesPageSortSearchAndSample() throws Exception {
        AddonDao addons = KoinJavaComponent.get(AddonDao.class);
        List<Addon> rows = new ArrayList<>();
        // Ids and titles are chosen so that each ordering differs: by title Alpha (10), Bravo (2),
        // Charlie (3).
        for (String[] r : new String[][]{{"2", "Bravo"}, {"10", "Alpha"}, {"3", "Charlie"}}) {
            rows.add(new Addon(r[0], List.of(), image(), "text", r[1]));
        }
        await(c -> addons.insertAll(rows, c));
        // Id 3 is inserted again, so its title becomes Delta; by title the order is then Alpha
        // (10), Bravo (2), Delta (3).
        await(c -> addons.insertAll(List.of(new Addon("3", List.of(), image(), "new", "Delta")), c));  // replaces
        assertEquals(List.of("10", "2", "3"), ids(addons.getAddonsByTitle(10, 0)));
        // Limit 1 at offset 1 skips Alpha and returns only Bravo.
        assertEquals(List.of("2"), ids(addons.getAddonsByTitle(1, 1)));
        // The ids sort as numbers, not text: 10, 3, 2 descending, where text order would put "10"
        // last after "3" and "2".
        assertEquals(List.of("10", "3", "2"), ids(addons.getAddonsByIdDesc(10, 0)));
        // Only Delta contains "elt", which shows the replacing row is the one stored.
        assertEquals(List.of("3"), ids(addons.searchAddonsByTitle("%elt%", 10)));
        // The sample's order varies, so only its size is checked.
        assertEquals(2, ids(addons.getRandomAddons(2)).size());
    }

    @Test
    public void anItemServedWithoutImagesOrDownloadsReadsBackWithEmptyLists() throws Exception {
        AddonDao addons = KoinJavaComponent.get(AddonDao.class);
        // Built from a map that has no image or download keys, as the server may send an item.
        Addon bare = JsonUtils.mapToObject(Map.of("id", "4", "title", "Bare", "text", ""), Addon.class);
        await(c -> addons.insertAll(List.of(bare), c));
        LiveData<List<Addon>> page = addons.getAddonsByTitle(10, 0);
        assertEquals(List.of("4"), ids(page));
        // Both missing lists read back as empty lists rather than null.
        assertEquals(List.of(), page.getValue().get(0).getI());
        assertEquals(List.of(), page.getValue().get(0).getD());
    }

    @Test
    public void favouriteInsertIgnoresAPresentRowSoTheToggleCanDeleteIt() throws Exception {
        FavoriteDao favorites = KoinJavaComponent.get(FavoriteDao.class);
        Favorite map = new Favorite("5", List.of(), image(), "t", "Alpha", "maps");
        await(c -> favorites.insert(new Favorite("7", List.of(), image(), "t", "Zulu", "mods"), c));
        // The first insert of id 5 returns row id 2; a second insert of the same id returns -1 and
        // leaves the row alone, so the count stays 1.
        assertEquals(2L, await(c -> favorites.insert(map, c)));
        assertEquals(-1L, await(c -> favorites.insert(map, c)));
        assertEquals(1, favorites.countById("5"));
        // By id the order is descending, 7 then 5; by title Alpha (5) comes before Zulu (7).
        assertEquals(List.of("7", "5"), ids(favorites.getAllOrderById()));
        assertEquals(List.of("5", "7"), ids(favorites.getAllOrderByTitle()));
        assertEquals(List.of("5"), ids(favorites.searchFavorites("%lph%")));
        await(c -> favorites.delete(map, c));
        assertEquals(0, favorites.countById("5"));
    }

    @Test
    public void recentInsertIgnoresAPresentRowUpdateMovesItUpAndClearEmpties() throws Exception {
        RecentDao recents = KoinJavaComponent.get(RecentDao.class);
        Recent a = new Recent("1", List.of(), image(), "t", "A", new Date(1000), "maps");
        await(c -> recents.insert(a, c));
        await(c -> recents.insert(new Recent("2", List.of(), image(), "t", "B", new Date(2000), "mods"), c));
        // Newest time first: B at 2000 before A at 1000.
        assertEquals(List.of("2", "1"), ids(recents.getRecentPage(10, 0)));
        a.setTime(new Date(3000));
        // A new time does not make insert replace the row; only update stores time 3000 and moves
        // id 1 to the top.
        assertEquals(-1L, await(c -> recents.insert(a, c)));
        await(c -> recents.update(a, c));
        assertEquals(List.of("1", "2"), ids(recents.getRecentPage(10, 0)));
        assertEquals(List.of("1"), ids(recents.getRecentPage(1, 0)));
        // clearAll is called directly rather than through await, so it blocks on its own.
        recents.clearAll();
        assertEquals(List.of(), ids(recents.getRecentPage(10, 0)));
    }
}
