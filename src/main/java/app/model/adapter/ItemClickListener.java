/*
 * Click handler that ItemBindingAdapter sets on each row's root; it forwards the tap to the
 * adapter's listener with the key "CLICK_ITEM", the bound position and the item cast to JsonModel.
 */
package app.model.adapter;

import android.view.View;

import app.model.base.JsonModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ItemClickListener implements View.OnClickListener {
  public final ItemBindingAdapter adapter;
  public final int position;
  public final Ref.ObjectRef item;

  public ItemClickListener(ItemBindingAdapter adapter, int position, Ref.ObjectRef item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    ItemBindingAdapter adapter = this.adapter;
    int position = this.position;
    Ref.ObjectRef item = this.item;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    // A null listener makes the tap do nothing.
    ItemEventListener listener = adapter.listener;
    if (listener != null) {
      Object data = item.element;
      Intrinsics.checkNotNullExpressionValue(data, "item");
      // The cast needs every list item to be a JsonModel; any other item type throws
      // ClassCastException here.
      listener.onItemClick("CLICK_ITEM", position, (JsonModel)data);
    }
  }
}
