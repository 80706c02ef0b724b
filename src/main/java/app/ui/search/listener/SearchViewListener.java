/*
 * Query listener that runs a new search on every text change, passing the fragment's search tag
 * and the new text to getDataSearch; the old text is ignored.
 */
package app.ui.search.listener;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.melriza.app.nav.search.SearchFavoriteFragment;

public final class SearchViewListener implements FloatingSearchView.OnQueryChangeListener {
    public final SearchFavoriteFragment fragment;

    public SearchViewListener(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        // An empty new text is passed too, and getDataSearch turns it into the empty state.
        this.fragment.getViewModel().getDataSearch(this.fragment.getSearchTag(), newQuery);
    }
}
