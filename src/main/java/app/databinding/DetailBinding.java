/*
 * Abstract binding for the detail screen that holds the two view models the layout reads and the
 * views that code can reach directly. The getters return the stored view models. The setters are
 * abstract so the implementation can record a dirty bit and schedule a rebind whenever a view
 * model is replaced. The constructor forwards the component, root and field count to
 * ViewDataBinding and keeps nine of the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.actions.DownloadViewModel;
import app.favorite.FavoriteViewModel;

public abstract class DetailBinding extends ViewDataBinding {

    public DownloadViewModel downloadViewModel;

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setDownloadViewModel(DownloadViewModel downloadViewModel);

    public DownloadViewModel getDownloadViewModel() {
        return downloadViewModel;
    }

    /**
     * DetailBindingImpl uses the loading LiveData of this view model to choose the like icon.
     */
    public FavoriteViewModel likeViewModel;

    public abstract void setLikeViewModel(FavoriteViewModel likeViewModel);

    public FavoriteViewModel getLikeViewModel() {
        return likeViewModel;
    }

    public final ImageView backButton;
    public final ImageView likeIcon;
    public final LinearLayout downloadedLayout;
    public final LinearLayout loadingLayout;
    public final LinearLayout contentLayout;
    public final ConstraintLayout moreLayout;
    public final RecyclerView recyclerView;
    public final ImageView shareButton;
    public final ImageView tutorialButton;

    /**
     * Receives the views already cast from the mapped bindings array by the implementation's
     * constructor.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView likeIcon, LinearLayout downloadedLayout,
        ImageView imgb, LinearLayout loadingLayout, LinearLayout contentLayout,
        ConstraintLayout moreLayout, RecyclerView recyclerView, RelativeLayout rlAds,
        RelativeLayout rladMe, ImageView shareButton, ImageView tutorialButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.likeIcon = likeIcon;
        this.downloadedLayout = downloadedLayout;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.moreLayout = moreLayout;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.tutorialButton = tutorialButton;
    }

}
