/*
 * Checks the bottom bar and the home page of MainActivity, with native graphics so decoded images
 * have real pixels. The helpers read the screen: visibleTitles collects toolbar titles that have a
 * visible rectangle, home fetches the home page, and headerColour, imageColour and near together
 * test whether the header tint follows the map on show. The tests then open detail and More
 * screens from the home page and recreate the activity to check what survives.
 */
package com.melriza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.home.ContentListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melriza.app.model.entity.Toltal;
import com.melriza.app.nav.detail.DetailFragment;
import com.melriza.app.nav.main.MainFragment;
import com.melriza.app.nav.more.MoreFragment;
import com.melriza.app.ui.MainActivity;
import com.melriza.mcpe.mods.minecrap.minecarf.R;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 2 and 3: the bottom bar switches the four pages; the home page, its header colour and its sections. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppRun {

    /** The toolbar titles the user can see on screen now. */
    static List<String> visibleTitles(View view) {
        // getGlobalVisibleRect is false for a view with no part on screen, so titles of pages that
        // are laid out but not shown are left out.
        List<String> out = new ArrayList<>();
        if (view.getId() == R.id.titltTolbar && view.getGlobalVisibleRect(new Rect())) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(visibleTitles(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Unlike DetailTest.texts, this also collects hidden TextViews.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static MainFragment home(MainActivity activity) {
        // f0 is the tag FragmentStateAdapter gives the fragment for item id 0, the home page.
        return (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    static int headerColour(MainFragment home) {
        Drawable background = home.requireView().findViewById(R.id.blurView).getBackground();
        // 0 when the background is not a plain colour; near then treats it as black.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    /** The colour of the first image of the map on show, read from the server's data folder. */
    static int imageColour(MainFragment home, int position) {
        // The PNG is read from the server's data folder by item id and first image name, decoded,
        // and sampled at its centre pixel.
        Toltal map = home.getMAdapter().getCurrentList().get(position);
        byte[] png;
        try {
            png = Files.readAllBytes(Paths.get("stubs/server/data/maps", map.getId(), map.getI().get(0).getUrl()));
        } catch (java.io.IOException e) {
            // A missing file fails the test as an AssertionError.
            throw new AssertionError(e);
        }
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Alpha is ignored and each channel must differ by less than 12: 0xFF808080 and 0xFF8A8A8A
     * differ by 10 in each channel and count as near.
     */
    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 12 && Math.abs(Color.green(a) - Color.green(b)) < 12
                && Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    @Test
    public void eachBarItemShowsItsPage() throws Exception {
        MainActivity activity = startMain().get();
        View bar = activity.findViewById(R.id.bottom_nav);
        // At start only the home title is visible.
        assertEquals(List.of("Mods Maps Addons"), visibleTitles(activity.getWindow().getDecorView()));
        // Home comes last, so the loop ends back on the home page.
        int[] items = {R.id.favorite, R.id.recent, R.id.setting, R.id.home};
        String[] titles = {"Favorite", "Recent", "Setting", "Mods Maps Addons"};
        for (int i = 0; i < items.length; i++) {
            click(bar.findViewById(items[i]));
            assertEquals(List.of(titles[i]), visibleTitles(activity.getWindow().getDecorView()));
        }
    }

    @Test
    public void homeShowsPagerDotsSectionsAndTheHeaderFollowsTheMapOnShow() throws Exception {
        MainActivity activity = startMain().get();
        MainFragment home = home(activity);
        ViewPager2 pager = home.requireView().findViewById(R.id.viewPager2);
        ViewGroup dots = home.requireView().findViewById(R.id.indicator);
        // Six pager items, with one dot for each.
        assertEquals(6, pager.getAdapter().getItemCount());
        assertEquals(6, dots.getChildCount());
        String[] tags = {"new", "mods", "maps"};
        // The new and mods sections show six items each, maps three.
        int[] sizes = {6, 6, 3};
        for (int i = 0; i < 3; i++) {
            ContentListFragment section = (ContentListFragment) home.getChildFragmentManager().findFragmentByTag(tags[i]);
            RecyclerView list = section.requireView().findViewById(R.id.recyclerview);
            assertEquals(tags[i], sizes[i], list.getAdapter().getItemCount());
        }
        int[] seen = new int[3];
        for (int page = 1; page <= 2; page++) {   // the random list may be re-queried at first: compare with what is shown
            int p = page;
            pager.setCurrentItem(p);
            // Both colours are recomputed on each poll because the adapter's current list may
            // still change.
            waitFor("the header colour of map " + p, () -> near(headerColour(home), imageColour(home, p)));
            seen[p] = headerColour(home);
        }
        // Two maps give two different colours, so the header is not one fixed tint.
        assertNotEquals(seen[1], seen[2]);

        String title = home.getMAdapter().getCurrentList().get(2).getTitle();
        // The pager's first child is its inner RecyclerView; the view at position 2 is the map
        // whose title was just read.
        click(((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(2));
        waitFor("the detail of the map on show", () -> current(activity) instanceof DetailFragment);
        assertTrue(texts(current(activity).requireView()).contains(title.toUpperCase()));
    }

    @Test
    public void aRecreatedActivityKeepsOneListPerSectionAndShowsThePageOfTheBarItemSelected() throws Exception {
        ActivityController<MainActivity> main = startMain();
        click(main.get().findViewById(R.id.favorite));
        main.recreate();
        settle();
        BottomNavigationView bar = main.get().findViewById(R.id.bottom_nav);
        String selected = bar.getMenu().findItem(bar.getSelectedItemId()).getTitle().toString();
        // Whichever item is selected after recreation, its page title must be the only one
        // visible; the home page's title differs from its bar label.
        assertEquals(List.of(selected.equals("Home") ? "Mods Maps Addons" : selected), visibleTitles(main.get().getWindow().getDecorView()));
        for (Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            // Three child fragments per home page, one per section, so recreation added no
            // duplicate lists.
            if (page instanceof MainFragment) assertEquals(3, page.getChildFragmentManager().getFragments().size());
        }
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's list rather than the views, so rows off screen count too.
        for (Object item : ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList()) out.add(((Toltal) item).getTitle());
        return out;
    }

    @Test
    public void tappingTheModsOrMapsSectionOpensMoreWithItsItems() throws Exception {
        MainActivity activity = startMain().get();
        for (String tag : new String[] {"mods", "maps"}) {
            Fragment section = home(activity).getChildFragmentManager().findFragmentByTag(tag);
            List<String> shown = titles(section.requireView().findViewById(R.id.recyclerview));
            // A tap on the section's root view opens More.
            click(section.requireView());
            waitFor("More for " + tag, () -> current(activity) instanceof MoreFragment);
            RecyclerView more = current(activity).requireView().findViewById(R.id.recyclerview);
            // More must list every item the section showed.
            waitFor("the " + tag + " in More", () -> titles(more).containsAll(shown));
            activity.onBackPressed();
            settle();
        }
        Fragment fresh = home(activity).getChildFragmentManager().findFragmentByTag("new");
        // The new section hides its title view.
        assertEquals(View.GONE, fresh.requireView().findViewById(R.id.title).getVisibility());
    }
}
