/*
 * Base list adapter that inflates each row from a data-binding layout and, on bind, lets a
 * subclass fill the row before it attaches click and long-click listeners to the row's root.
 * ListAdapter holds the row list and diffs it with ItemDiffCallback, which compares items by id
 * and then by equals. Taps travel through ItemClickListener and LongItemClickListener to the
 * shared listener field, together with the item captured at bind time.
 */
package app.model.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.melriza.app.model.entity.Toltal;

import app.ui.annotation.ItemLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@SuppressWarnings({"unchecked"})
public abstract class ItemBindingAdapter<K extends Toltal, T extends ViewDataBinding> extends ListAdapter<K, BindingViewHolder<T>> {

  // The click listeners read this field when a tap happens, not when they are created, so
  // replacing it redirects later taps on rows that are already bound.
  public ItemEventListener listener;

  public ItemBindingAdapter(ItemEventListener event) {
    super(new ItemDiffCallback<>());
    Intrinsics.checkNotNullParameter(event, "event");
    this.listener = event;
  }

  @Override
  public void onBindViewHolder(BindingViewHolder<T> holder, final int position) {
    BindingViewHolder<T> viewHolder = holder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The item is read once here and boxed in a Ref that both listeners share, so a tap reports
    // the item and position from this bind until the row is bound again.
    final Ref.ObjectRef item = new Ref.ObjectRef<>();
    item.element = this.getCurrentList().get(position);
    this.bindItem(viewHolder, position);
    viewHolder.binding.getRoot().setOnClickListener(new ItemClickListener(this, position, item));
    viewHolder.binding.getRoot().setOnLongClickListener(new LongItemClickListener(this, position, item));
  }

  // Subclasses fill the binding for the row at this position; it runs before the listeners are set
  // on the row's root.
  public abstract void bindItem(BindingViewHolder<T> holder, final int position);

  @Override
  public BindingViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // the item layout comes from the @ItemLayout annotation on the concrete adapter
    T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        this.getClass().getAnnotation(ItemLayout.class).value(), parent, false);
    // If the concrete adapter has no ItemLayout annotation, getAnnotation returns null and the
    // value() call above throws before this check is reached.
    Intrinsics.checkNotNullExpressionValue(binding, "inflate<T>\n                (\n                LayoutInflater.from(parent.context),\n                javaClass.getAnnotation(LayoutId::class.java).value,\n                parent,\n                false\n            )");
    return new BindingViewHolder<>(binding);
  }
}
