package app.ui.search.listener;

import android.view.View;

import com.melriza.app.nav.search.SearchFavoriteFragment;

import d.p.b.q;
import d.u.z;

public final class OpenFavoriteClick implements View.OnClickListener {
    public final SearchFavoriteFragment fragment;

    public OpenFavoriteClick(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        q fragment = this.fragment;
        // hand an empty "data" result back and leave the screen
        if (fragment.T != null) {
            d.i.b.f_2.d0(fragment, "data", d.i.b.f_2.e(new h.h_2<>("data", "")));
            View rootView = fragment.T;
            if (rootView != null) {
                z.a(rootView).m();
            }
        }
    }
}
