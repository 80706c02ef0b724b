/*
 * Click handler that switches the favorites list to title order through loadSorted("TITLE"); the
 * cast needs the fragment's view model to be a FavoriteViewModel, or it throws ClassCastException.
 */
package app.favorite;

import android.util.Log;
import android.view.View;

import com.melriza.app.nav.favorite.FavoriteFragment;

public final class SortByTitleListener implements View.OnClickListener {
    public final FavoriteFragment fragment;

    public SortByTitleListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((FavoriteViewModel) this.fragment.getViewModel()).loadSorted("TITLE");
        Log.e("sort1", "sort2");
    }
}
