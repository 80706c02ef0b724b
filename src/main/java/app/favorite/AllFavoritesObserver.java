package app.favorite;

import android.util.Log;

import d.s.v;

import java.util.List;

import h.t.b.g_2;

/**
 * Forwards the recent-favorites result and clears the empty flag when rows exist.
 */
public final class AllFavoritesObserver implements v {
    public final FavoriteViewModel viewModel;

    public AllFavoritesObserver(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        List list = (List) obj;
        Log.e("FavoriteViewModel", "getAll");
        this.viewModel.favorites.l(list);
        g_2.d(list, "it");
        // Only a non-empty list changes the flag; an empty result leaves it as it was, initially
        // true.
        if (!list.isEmpty()) {
            this.viewModel.empty.l(Boolean.FALSE);
        }
    }
}
