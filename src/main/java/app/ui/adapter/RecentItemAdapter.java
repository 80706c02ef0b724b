/*
 * Binds Recent entries to the item_recent_recycleview layout and loads each entry's first image
 * from a URL built from the entry's own type and id, so one list can mix items from different
 * paths.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import app.databinding.RecentBindingBase;
import app.model.adapter.BindingViewHolder;
import app.model.adapter.ItemBindingAdapter;
import app.model.adapter.ItemEventListener;
import app.ui.UiHelper;
import app.ui.annotation.ItemLayout;
import app.ui.dialog2.AppConfig;

import com.melriza.app.model.entity.Image;
import com.melriza.app.model.entity.Recent;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;

@ItemLayout(R.layout.item_recent_recycleview)
public final class RecentItemAdapter extends ItemBindingAdapter<Recent, RecentBindingBase> {
    /**
     * Context passed to UiHelper.loadLoadingImage for each row.
     */
    public Context context;

    public RecentItemAdapter(Context context, ItemEventListener itemEventListener) {
        super(itemEventListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemEventListener, "event");
        this.context = context;
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void bindItem(BindingViewHolder<RecentBindingBase> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "itemBinding");
        bindingViewHolder.binding.setRecent(getItem(i));
        Recent recent = getItem(i);
        // Type "maps", id "4" and image "d.png" give baseUrl + "maps/4/d.png". A null type, id or
        // image url appears as "null" through string concatenation, and an empty image list makes
        // get(0) throw.
        String valueOf = String.valueOf(AppConfig.baseUrl + ((Object) recent.getType()) + '/' + ((Object) recent.getId()) + '/' + ((Object) ((Image) recent.getI().get(0)).getUrl()));
        Context context2 = this.context;
        ImageView imageView = bindingViewHolder.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.itemBinding.img");
        UiHelper.loadLoadingImage(context2, imageView, valueOf);
        new SimpleDateFormat("dd/MM/yyyy  HH:mm");
    }
}
