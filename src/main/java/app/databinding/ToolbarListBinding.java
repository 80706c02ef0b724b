/*
 * Abstract base for a toolbar-and-list layout: it keeps the image view and RecyclerView as public
 * fields and holds a RecentViewModel that a subclass's setData assigns and getData returns. The
 * title text and toolbar are accepted by the constructor but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recent.observer.RecentViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {

	public final ImageView imageView;
	public final RecyclerView recyclerView;
	protected RecentViewModel data;

	public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
    		, ImageView imageView
    		, RecyclerView recyclerView
    		, TextView titltTolbar
    		, Toolbar toolbar
    		) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
	public abstract void setData(RecentViewModel data);

	public RecentViewModel getData() {
		return data;
	}
}
