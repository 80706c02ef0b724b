/*
 * Binds Toltal items to the item_rcv_more layout and loads each item's first image from a URL
 * under the path segment passed in as type.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.databinding.ToltalDetailBindingBase;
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

@ItemLayout(R.layout.item_rcv_more)
public final class MoreItemAdapter extends ItemBindingAdapter<Toltal, ToltalDetailBindingBase> {
    /**
     * Context passed to UiHelper.loadLoadingImage for each row.
     */
    public Context context;
    /**
     * Used verbatim in every URL; unlike ModAdapter, "new" is not mapped to another segment here.
     */
    public String type;

    public MoreItemAdapter(Context context, String str, ItemEventListener itemEventListener) {
        super(itemEventListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(itemEventListener, "event");
        this.context = context;
        this.type = str;
    }

    @Override
    public void bindItem(BindingViewHolder<ToltalDetailBindingBase> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "itemBinding");
        bindingViewHolder.binding.setToltal(getItem(i));
        Toltal toltal = getItem(i);
        // Type "mods", id "8" and image "c.png" give baseUrl + "mods/8/c.png". Nothing is inserted
        // between baseUrl and type, and an item with no images makes get(0) throw.
        String valueOf = String.valueOf(AppConfig.baseUrl + this.type + '/' + toltal.getId() + '/' + ((Image) toltal.getI().get(0)).getUrl());
        Context context2 = this.context;
        ImageView imageView = bindingViewHolder.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.itemBinding.img");
        UiHelper.loadLoadingImage(context2, imageView, valueOf);
    }
}
