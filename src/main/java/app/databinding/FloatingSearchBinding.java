/*
 * Abstract base for the floating-search layout binding: the constructor receives the looked-up
 * views and keeps four of them as public final fields. The view model sits in a protected field
 * that a subclass's setData fills and getData reads. The back button and search view arrive as
 * arguments but get no field here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.search.listener.SearchFavoriteViewModel;
import com.arlib.floatingsearchview.FloatingSearchView;

public abstract class FloatingSearchBinding extends ViewDataBinding {

	public final RecyclerView searchResults;
	public final RecyclerView suggestionList;
	public final ImageView searchIcon;
	public final LinearLayout rootLayout;
	/**
	 * Null until a subclass's setData runs; getData returns it as stored.
	 */
	protected SearchFavoriteViewModel data;

	public FloatingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
    		, ImageView back
    		, FloatingSearchView floatingSearchView
    		, RecyclerView searchResults
    		, RecyclerView suggestionList
    		, ImageView searchIcon
    		, LinearLayout rootLayout
    		) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchResults = searchResults;
        this.suggestionList = suggestionList;
        this.searchIcon = searchIcon;
        this.rootLayout = rootLayout;
    }
	public abstract void setData(SearchFavoriteViewModel data);

	public SearchFavoriteViewModel getData() {
		return data;
	}
}
