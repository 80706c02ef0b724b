package app.favorite;

import android.util.Log;

import d.s.v;

import java.util.List;

/**
 * Forwards the title-ordered query result into the shared favorites source.
 */
public final class TitleSortObserver implements v {
    public final FavoriteViewModel viewModel;

    public TitleSortObserver(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        Log.e("FavoriteViewModel", "sortTitle");
        this.viewModel.favorites.l((List) obj);
    }
}
