/*
 * Receives the recent-favorites query result for FavoriteViewModel, copies it into favorites, and
 * clears the empty flag when the list has items.
 */
package app.favorite;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AllFavoritesObserver implements Observer {
    public final FavoriteViewModel viewModel;

    public AllFavoritesObserver(FavoriteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Log.e("FavoriteViewModel", "getAll");
        this.viewModel.favorites.setValue(list);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Only the non-empty case writes empty, so an empty list leaves the flag's earlier value
        // in place.
        if (!list.isEmpty()) {
            this.viewModel.empty.setValue(Boolean.FALSE);
        }
    }
}
