package app.ui.search.listener;

import android.util.Log;

import com.melriza.app.nav.search.SearchFavoriteFragment;

import d.s.v;

import java.util.List;

public final class TotalObserver implements v {
    public final SearchFavoriteFragment fragment;

    public TotalObserver(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object o) {
        SearchFavoriteFragment fragment = this.fragment;
        List list = (List) o;
        Log.e("searchfToltal", String.valueOf(list.size()));
        fragment.adaptertotal.l(list);
    }
}
