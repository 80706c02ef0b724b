/*
 * Base for layouts bound to a FavoriteViewModel. The concrete binding implements setViewModel, and
 * getViewModel returns the stored model. The constructor passes only the parent arguments on; the
 * recycler and image views it receives are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.FavoriteViewModel;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    protected FavoriteViewModel viewModel;

    public RecyclerLayoutBinding(Object obj, View view, int localFieldCount, RecyclerView recyclerView, ImageView imageView) {
        super(obj, view, localFieldCount);

    }

    public abstract void setViewModel(FavoriteViewModel favoriteViewModel);

    public FavoriteViewModel getViewModel() {
        return viewModel;
    }
}
