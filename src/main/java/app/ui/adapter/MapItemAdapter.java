/*
 * Binds Toltal items to the item_viewpager layout and loads each item's first image from a URL
 * under the fixed maps path.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.databinding.ToltalPosterBindingBase;
import app.model.adapter.BindingViewHolder;
import app.model.adapter.ItemBindingAdapter;
import app.model.adapter.ItemEventListener;
import app.ui.UiHelper;
import app.ui.annotation.ItemLayout;
import app.ui.dialog2.AppConfig;

import com.melriza.app.model.entity.Image;
import com.melriza.app.model.entity.Toltal;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import kotlin.jvm.internal.Intrinsics;

@ItemLayout(R.layout.item_viewpager)
public final class MapItemAdapter extends ItemBindingAdapter<Toltal, ToltalPosterBindingBase> {
    /**
     * Context passed to UiHelper.loadLoadingImage for each row.
     */
    public Context context;

    public MapItemAdapter(Context context, ItemEventListener itemEventListener) {
        super(itemEventListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemEventListener, "event");
        this.context = context;
    }

    @Override
    public void bindItem(BindingViewHolder<ToltalPosterBindingBase> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "itemBinding");
        // The item is bound to the layout before its image load starts.
        bindingViewHolder.binding.setToltal(getItem(i));
        Toltal toltal = getItem(i);
        // The path segment is the literal "maps" for every item: id "5" with image "a.png" gives
        // baseUrl + "maps/5/a.png". get(0) needs at least one image; an empty list throws
        // IndexOutOfBoundsException.
        String valueOf = String.valueOf(AppConfig.baseUrl + "maps" + '/' + toltal.getId() + '/' + ((Image) toltal.getI().get(0)).getUrl());
        Context context2 = this.context;
        ImageView imageView = bindingViewHolder.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.itemBinding.image");
        UiHelper.loadLoadingImage(context2, imageView, valueOf);
    }
}
