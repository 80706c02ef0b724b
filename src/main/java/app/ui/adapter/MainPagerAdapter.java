/*
 * Supplies four pages to a ViewPager2 hosted by a FragmentActivity, creating a new fragment for a
 * position whenever the pager asks for one.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melriza.app.nav.favorite.FavoriteFragment;
import com.melriza.app.nav.main.MainFragment;
import com.melriza.app.nav.recent.RecentlyFragment;
import com.melriza.app.nav.setting.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public int getItemCount() {
        // Must equal the number of distinct pages in createFragment; raising it without adding a
        // case would show the main page again.
        return 4;
    }

    /**
     * Pages in bottom-bar order: home, favorites, recents, settings.
     */
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 to 3, including 0, falls to default and gets MainFragment.
        switch (position) {
            case 1:
                return new FavoriteFragment();
            case 2:
                return new RecentlyFragment();
            case 3:
                return new SettingFragment();
            default:
                return new MainFragment();
        }
    }
}
