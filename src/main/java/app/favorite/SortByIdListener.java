/*
 * Click handler that switches the favorites list to ID order by calling loadSorted("ID") on the
 * fragment's view model, which swaps the query feeding favorites.
 */
package app.favorite;

import android.util.Log;
import android.view.View;

import com.melriza.app.nav.favorite.FavoriteFragment;

public final class SortByIdListener implements View.OnClickListener {
    public final FavoriteFragment fragment;

    public SortByIdListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Log.e("sort2", "sort2");
        ((FavoriteViewModel) this.fragment.getViewModel()).loadSorted("ID");
    }
}
