/*
 * Long-press handler that ItemBindingAdapter sets on each row's root; it forwards the press to the
 * adapter listener's onItemLongClick with the bound position and the item cast to JsonModel.
 */
package app.model.adapter;

import android.view.View;

import app.model.base.JsonModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LongItemClickListener implements View.OnLongClickListener {
  public final ItemBindingAdapter adapter;
  public final int position;
  public final Ref.ObjectRef item;

  public LongItemClickListener(ItemBindingAdapter adapter, int position, Ref.ObjectRef item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public final boolean onLongClick(View view) {
    ItemBindingAdapter adapter = this.adapter;
    int position = this.position;
    Ref.ObjectRef item = this.item;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    ItemEventListener listener = adapter.listener;
    if (listener != null) {
      Object data = item.element;
      Intrinsics.checkNotNullExpressionValue(data, "item");
      // The key is the same "CLICK_ITEM" string used for plain taps, so the listener tells the two
      // apart by which method is called, not by the key.
      listener.onItemLongClick("CLICK_ITEM", position, (JsonModel)data);
    }

    // Returning true consumes the long press even when there is no listener, so no plain click
    // fires after it.
    return true;
  }
}
