/*
 * Diff rules for ItemBindingAdapter's list: two entries are the same item when their getId()
 * values are equal, and they are unchanged when equals() holds.
 */
package app.model.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.melriza.app.model.entity.Toltal;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback<K extends Toltal> extends DiffUtil.ItemCallback<K> {

  public ItemDiffCallback() {}


  @Override public boolean areItemsTheSame(K oldItem, K newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Intrinsics.areEqual treats two null ids as equal, so all items without an id match each
    // other.
    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
  }

  @Override
  public boolean areContentsTheSame(K oldItem, K newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return oldItem.equals(newItem);
  }

}
