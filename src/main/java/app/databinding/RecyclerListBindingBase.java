/*
 * Holds the root, title, more-link and recycler views of a list section as public final fields,
 * set once by the constructor so callers can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {

    public final LinearLayout root;

    public final TextView moreView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    /**
     * Argument order matters: textView becomes moreView and textView2 becomes titleView, so
     * swapping the two at a call site swaps the views.
     */
    public RecyclerListBindingBase(Object obj, View view, int localFieldCount, LinearLayout linearLayout, TextView textView, RecyclerView recyclerView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.root = linearLayout;
        this.moreView = textView;
        this.recyclerView = recyclerView;
        this.titleView = textView2;
    }
}
