/*
 * Observer on the search screen that logs the size of each emitted list and submits the list as is
 * to the fragment's adaptertotal.
 */
package app.ui.search.listener;

import android.util.Log;

import com.melriza.app.nav.search.SearchFavoriteFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TotalObserver implements Observer {
    public final SearchFavoriteFragment fragment;

    public TotalObserver(SearchFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        SearchFavoriteFragment fragment = this.fragment;
        List list = (List) o;
        Log.e("searchfToltal", String.valueOf(list.size()));
        // No filtering, copying or empty check happens here; the adapter receives exactly what was
        // emitted.
        fragment.adaptertotal.submitList(list);
    }
}
