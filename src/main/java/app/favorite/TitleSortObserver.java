/*
 * Forwards the title-ordered favorites query result unchanged into FavoriteViewModel.favorites;
 * loadSorted("TITLE") registers it as that mediator's source.
 */
package app.favorite;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TitleSortObserver implements Observer {
    public final FavoriteViewModel viewModel;

    public TitleSortObserver(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Log.e("FavoriteViewModel", "sortTitle");
        this.viewModel.favorites.setValue((List) obj);
    }
}
