/*
 * Abstract base for a layout holding an image view and a RecyclerView. The constructor forwards
 * binding setup to ViewDataBinding and stores those two views, while the third view argument gets
 * no field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

	public final ImageView imageView;
	public final RecyclerView recyclerView;

	public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    		, ImageView imageView
    		, RecyclerView recyclerView
    		, ImageView search
    		) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
