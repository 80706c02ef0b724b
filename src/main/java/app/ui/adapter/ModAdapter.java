/*
 * Binds Toltal items to the item_rcv_mod layout and loads each item's first image from a URL under
 * the path segment held in type. A type of "new" is rewritten to "mods" on the first bind and
 * stays rewritten.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.databinding.ToltalImageBindingBase;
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

@ItemLayout(R.layout.item_rcv_mod)
public final class ModAdapter extends ItemBindingAdapter<Toltal, ToltalImageBindingBase> {
    public Context context;
    /**
     * Path segment for image URLs; it is not final because bindItem can replace it.
     */
    public String type;

    public ModAdapter(Context context, String str, ItemEventListener itemEventListener) {
        super(itemEventListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(itemEventListener, "event");
        this.context = context;
        this.type = str;
    }

    @Override
    public void bindItem(BindingViewHolder<ToltalImageBindingBase> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "itemBinding");
        Toltal toltal = getItem(i);
        // "new" items load their images from the "mods" path
        if (Intrinsics.areEqual(this.type, "new")) {
            // This overwrites the field, not a local copy, so every later row bound by this
            // adapter builds its URL with "mods".
            this.type = "mods";
        }
        // With type "mods", id "3" and image "b.png" this gives baseUrl + "mods/3/b.png"; an item
        // with no images makes get(0) throw.
        String url = AppConfig.baseUrl + this.type + "/" + toltal.getId() + "/" + ((Image) toltal.getI().get(0)).getUrl();
        bindingViewHolder.binding.setToltal(toltal);
        Context context2 = this.context;
        ImageView imageView = bindingViewHolder.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "itemBinding.itemBinding.img");
        UiHelper.loadLoadingImage(context2, imageView, url);
    }

    // The detail observers' name for submitList.
    public void setValue(java.util.List<Toltal> list) {
        submitList(list);
    }
}
