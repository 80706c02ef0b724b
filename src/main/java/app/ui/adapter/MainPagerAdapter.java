package app.ui.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import d.p.b.r;

import h.t.b.g_2;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(r fragmentActivity) {
        super(fragmentActivity);
        g_2.e(fragmentActivity, "fragmentActivity");
    }

    @Override
    public int getItemCount() {
        // The pager always holds exactly four pages.
        return 4;
    }
}
