/*
 * Observer on the search screen that logs the size of each emitted list and submits it to the
 * fragment's favorites adapter.
 */
package app.ui.search.listener;

import android.util.Log;

import com.melriza.app.nav.search.SearchFavoriteFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FavoriteObserver implements Observer {
    public final SearchFavoriteFragment fragment;

    public FavoriteObserver(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SearchFavoriteFragment fragment = this.fragment;
        List list = (List) o;
        Log.e("searchfavorite", String.valueOf(list.size()));
        // The list goes to the adapter as emitted, with no filtering or copying in this observer.
        fragment.adapterFavorite.submitList(list);
    }
}
