package app.nav.pager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melriza.app.nav.viewPager.ViewPagerFragment;

/**
 * Holds the pager fragment so item selections can be routed to it.
 */
public final class NavItemSelectedListener implements BottomNavigationView.b {
  public final ViewPagerFragment pagerFragment;

  public NavItemSelectedListener(ViewPagerFragment pagerFragment) {
    this.pagerFragment = pagerFragment;
  }
}
