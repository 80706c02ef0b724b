package app.favorite;

import android.util.Log;

import d.s.v;

import java.util.List;

/**
 * Forwards the ID-ordered query result into the shared favorites source.
 */
public final class IdSortObserver implements v {
    public final FavoriteViewModel viewModel;

    public IdSortObserver(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        Log.e("FavoriteViewModel", "sortId");
        this.viewModel.favorites.l((List) obj);
    }
}
