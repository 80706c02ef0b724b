/*
 * Forwards the ID-ordered favorites query result unchanged into FavoriteViewModel.favorites;
 * loadSorted("ID") attaches it as that mediator's source.
 */
package app.favorite;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

public final class IdSortObserver implements Observer {
    public final FavoriteViewModel viewModel;

    public IdSortObserver(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Log.e("FavoriteViewModel", "sortId");
        this.viewModel.favorites.setValue((List) obj);
    }
}
