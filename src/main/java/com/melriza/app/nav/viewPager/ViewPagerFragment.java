/*
 * Sets up a ViewPager2 whose swiping is turned off, so the page changes only through the bottom
 * navigation bar, which gets a NavItemSelectedListener built on this fragment. onViewCreated looks
 * the pager up again from the root view before each setting, sets its options, and then attaches a
 * MainPagerAdapter built from the host activity. Every lookup assumes getView() is non-null when
 * onViewCreated runs.
 */
package com.melriza.app.nav.viewPager;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.annotation.ItemLayout;
import app.ui.base.BaseFragment;
import app.ui.adapter.MainPagerAdapter;
import app.ui.click.IdHolder;
import app.nav.pager.NavItemSelectedListener;

import kotlin.jvm.internal.Intrinsics;

@ItemLayout(com.melriza.mcpe.mods.minecrap.minecarf.R.layout.view_pager_fragment)
public final class ViewPagerFragment extends BaseFragment {
    /**
     * Set to 0 by the static initializer at the end of the class.
     */
    public static final int defaultIndex;

    @Override
    public void onViewCreated() {
        View view = getView();
        ((ViewPager2) (view == null ? null : view.findViewById(com.melriza.mcpe.mods.minecrap.minecarf.R.id.viewPager))).setUserInputEnabled(false);
        View view2 = getView();
        ((ViewPager2) (view2 == null ? null : view2.findViewById(com.melriza.mcpe.mods.minecrap.minecarf.R.id.viewPager))).setSaveEnabled(false);
        View view3 = getView();
        ((ViewPager2) (view3 == null ? null : view3.findViewById(com.melriza.mcpe.mods.minecrap.minecarf.R.id.viewPager))).setOffscreenPageLimit(4);
        View view4 = getView();
        ViewPager2 pager = (ViewPager2) (view4 == null ? null : view4.findViewById(com.melriza.mcpe.mods.minecrap.minecarf.R.id.viewPager));
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // check below only guards the value's type.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        pager.setAdapter(new MainPagerAdapter(activity));
        View view5 = getView();
        ((BottomNavigationView) (view5 != null ? view5.findViewById(com.melriza.mcpe.mods.minecrap.minecarf.R.id.bottom_nav) : null)).setOnNavigationItemSelectedListener(new NavItemSelectedListener(this));
        // The pager keeps no state of its own, so neither does the bar: both come back on the home page.
        view5.findViewById(com.melriza.mcpe.mods.minecrap.minecarf.R.id.bottom_nav).setSaveEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs IdHolder.cachedId at error level on every resume.
        Log.e("onResume viewpa", String.valueOf(IdHolder.cachedId));
    }

    @Override
    public void initData() {}

    @Override
    public void initObserver() {}

    static {
        defaultIndex = 0;
    }

}
