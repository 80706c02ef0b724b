package app.ui.search.listener;

import com.melriza.app.nav.search.SearchFavoriteFragment;

import d.s.v;

import java.util.List;

public final class HistoryObserver implements v {
    public final SearchFavoriteFragment fragment;

    public HistoryObserver(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object o) {
        SearchFavoriteFragment fragment = this.fragment;
        List list = (List) o;
        fragment.adapterHistori.l(list);
    }
}
