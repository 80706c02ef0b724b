/*
 * Binds Favorite entries to the item_favorite layout and loads each row's first image from a URL
 * under AppConfig.baseUrl built from the favorite's type and id.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.databinding.FavoriteBindingBase;
import app.model.adapter.BindingViewHolder;
import app.model.adapter.ItemBindingAdapter;
import app.model.adapter.ItemEventListener;
import app.ui.UiHelper;
import app.ui.annotation.ItemLayout;
import app.ui.dialog2.AppConfig;

import com.melriza.app.model.entity.Favorite;
import com.melriza.app.model.entity.Image;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import kotlin.jvm.internal.Intrinsics;

@ItemLayout(R.layout.item_favorite)
public final class FavoriteItemAdapter extends ItemBindingAdapter<Favorite, FavoriteBindingBase> {
    /**
     * Context passed to UiHelper.loadLoadingImage for each row's image.
     */
    public Context context;

    public FavoriteItemAdapter(Context context, ItemEventListener itemEventListener) {
        super(itemEventListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemEventListener, "event");
        this.context = context;
    }

    @Override
    public void bindItem(BindingViewHolder<FavoriteBindingBase> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "itemBinding");
        bindingViewHolder.binding.setFavorite(getItem(i));
        Favorite favorite = getItem(i);
        // The URL is baseUrl + type + '/' + id + '/' + first image url, with nothing inserted
        // after baseUrl: type "maps", id "12" and image "p.png" give baseUrl + "maps/12/p.png". A
        // null part appears as "null", and an empty image list makes get(0) throw.
        String valueOf = String.valueOf(AppConfig.baseUrl + ((Object) favorite.getType()) + '/' + ((Object) favorite.getId()) + '/' + ((Object) ((Image) favorite.getI().get(0)).getUrl()));
        Context context2 = this.context;
        ImageView imageView = bindingViewHolder.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.itemBinding.img");
        UiHelper.loadLoadingImage(context2, imageView, valueOf);
    }
}
