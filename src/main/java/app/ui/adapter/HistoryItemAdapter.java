/*
 * Binds Toltal items to the item_histori layout through data binding alone; unlike the other item
 * adapters it loads no image and keeps no Context.
 */
package app.ui.adapter;

import app.databinding.ToltalBindingBase;
import app.model.adapter.BindingViewHolder;
import app.model.adapter.ItemBindingAdapter;
import app.model.adapter.ItemEventListener;
import app.ui.annotation.ItemLayout;

import com.melriza.app.model.entity.Toltal;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import kotlin.jvm.internal.Intrinsics;

@ItemLayout(R.layout.item_histori)
public final class HistoryItemAdapter extends ItemBindingAdapter<Toltal, ToltalBindingBase> {
    public HistoryItemAdapter(ItemEventListener itemEventListener) {
        super(itemEventListener);
        Intrinsics.checkNotNullParameter(itemEventListener, "event");
    }

    @Override
    public void bindItem(BindingViewHolder<ToltalBindingBase> bindingViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "itemBinding");
        // The row's content is set solely through setToltal; no view is touched directly here.
        bindingViewHolder.binding.setToltal(getItem(i));
    }
}
