/*
 * Wraps one inflated data-binding object for a RecyclerView row, handing its root view to the base
 * holder and keeping the binding so the adapter can fill it later.
 */
package app.model.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked","unused"})
public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {


  public T binding;

  public BindingViewHolder(T itemBinding) {
    super(itemBinding.getRoot());
    // super() has already called getRoot() on the argument, so a null binding fails on that call
    // before this check runs.
    Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
    this.binding = itemBinding;
  }


}
