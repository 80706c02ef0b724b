package app.home;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import d.i.b.f_2;

import h.h_2;
import h.n_2;

/**
 * No-argument callback that opens the "more" screen with the fragment's current type as "data".
 */
public final class MoreNavAction extends h.t.b.h_2 implements h.t.a.a {
    public final ContentListFragment fragment;

    public MoreNavAction(ContentListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        // currentType is read at invocation time, not when this action is built.
        this.fragment.navigate(R.id.action_viewPagerFragment_to_moreFragment2, f_2.e(new h_2("data", this.fragment.currentType)));
        return n_2.a;
    }
}
