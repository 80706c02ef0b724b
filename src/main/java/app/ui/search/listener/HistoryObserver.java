/*
 * Observer on the search screen that passes each emitted list straight to the fragment's history
 * adapter, with no logging and no empty check.
 */
package app.ui.search.listener;

import com.melriza.app.nav.search.SearchFavoriteFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HistoryObserver implements Observer {
    public final SearchFavoriteFragment fragment;

    public HistoryObserver(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SearchFavoriteFragment fragment = this.fragment;
        List list = (List) o;
        fragment.adapterHistori.submitList(list);
    }
}
