package app.ui.search.listener;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.melriza.app.nav.search.SearchFavoriteFragment;

public final class SearchViewListener implements FloatingSearchView.m_2 {
    public final SearchFavoriteFragment fragment;

    public SearchViewListener(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }
}
