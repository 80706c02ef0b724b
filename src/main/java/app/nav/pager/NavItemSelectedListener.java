/*
 * Links a bottom navigation bar to the ViewPager2 inside the given fragment's view by switching
 * pages when a menu item is chosen.
 */
package app.nav.pager;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melriza.app.nav.viewPager.ViewPagerFragment;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

public final class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
  public final ViewPagerFragment pagerFragment;

  public NavItemSelectedListener(ViewPagerFragment pagerFragment) {
    this.pagerFragment = pagerFragment;
  }

  /**
   * Each bottom-bar item shows its page: home 0, favorite 1, recent 2, setting 3.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // The pager is looked up again on each selection, so the fragment's view must exist;
    // requireView throws if it does not.
    ViewPager2 pager = this.pagerFragment.requireView().findViewById(R.id.viewPager);
    int itemId = item.getItemId();
    if (itemId == R.id.home) {
      // false turns off the smooth scroll, so the page changes at once without sliding through the
      // pages in between.
      pager.setCurrentItem(0, false);
    } else if (itemId == R.id.favorite) {
      pager.setCurrentItem(1, false);
    } else if (itemId == R.id.recent) {
      pager.setCurrentItem(2, false);
    } else if (itemId == R.id.setting) {
      pager.setCurrentItem(3, false);
    }
    // True is returned for every item, so the bar marks any tapped item as selected, even an id
    // that changes no page.
    return true;
  }
}
