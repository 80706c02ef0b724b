/*
 * Shows or hides three views according to a Boolean LiveData read from the view model's
 * emptyLiveData. setData and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits, re-registers the observer in local slot 0
 * and applies the visibilities. Every method here touches the flags under the object's lock, so a
 * bit set while a pass runs is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.search.listener.SearchFavoriteViewModel;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.DataBindingComponent;

public class FloatingSearchBindingImpl extends FloatingSearchBinding {

	/**
	 * Maps layout view ids to their slots in the bindings array; slots 0 to 3 are not listed and
	 * come from the layout's binding tags.
	 */
	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.back, 4);
		viewIdMap.put(R.id.floating_search_view, 5);
	}

	public FloatingSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings returns a six-slot array, which the private constructor unpacks by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
	}

	private FloatingSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 1,
				(ImageView) bindings[4],
				(FloatingSearchView) bindings[5],
				(RecyclerView) bindings[1],
				(RecyclerView) bindings[3],
				(ImageView) bindings[2],
				(LinearLayout) bindings[0]
			);
		// Clears the binding tags that mapBindings used to find these views.
		this.searchResults.setTag(null);
		this.suggestionList.setTag(null);
		this.searchIcon.setTag(null);
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Sets only the initial-binding bit; this overrides the all-ones field initializer,
			// which runs before this constructor body.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 is the one executeBindings registers emptyLiveData in, so it is the only
				// case handled.
				return onChangeDataEmptyLiveData((LiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeDataEmptyLiveData(LiveData DataEmptyLiveData, int fieldId) {
		// field id 0 stands for any change of the observed value
		if (fieldId == 0) {
			synchronized(this) {
				// Marks the emptyLiveData bit; returning true tells the base class to schedule a
				// rebind.
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.data == variableId) {
			setData((SearchFavoriteViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setData(SearchFavoriteViewModel data) {
		this.data = data;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int dataSearchResultsViewVisibility5 = 0;
		int dataSuggestionListViewVisibility3 = 0;
		SearchFavoriteViewModel data = this.data;

        // 0x7 covers all three bits, so a value change, a new view model or the initial pass each
        // rerun the whole block.
        if ((dirtyFlags & 0x7L) != 0) {
        	LiveData<Boolean> dataEmptyLiveData = null;
        	if (data != null) {
        		// read data.emptyLiveData
        		dataEmptyLiveData = data.emptyLiveData;
        	}
        	// Re-registering on every pass moves the observer to the new view model's LiveData; a
        	// null argument drops the earlier observer.
        	updateLiveDataRegistration(0, dataEmptyLiveData);
        	// a missing LiveData or value counts as false
        	boolean dataEmptyLiveDataGet = safeUnbox(dataEmptyLiveData != null ? dataEmptyLiveData.getValue() : null);
        	if ((dirtyFlags & 0x7L) != 0) {
        		if (dataEmptyLiveDataGet) {
        			dirtyFlags |= 0x10L | 0x40L;
        		}
        		else {
        			dirtyFlags |= 0x8L | 0x20L;
        		}
        	}
        	dataSearchResultsViewVisibility5 = dataEmptyLiveDataGet ? View.GONE : View.VISIBLE;
        	dataSuggestionListViewVisibility3 = dataEmptyLiveDataGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With emptyLiveData true, searchResults and searchIcon become VISIBLE and
            // suggestionList GONE; with false or no data, the reverse.
            this.searchResults.setVisibility(dataSuggestionListViewVisibility3);
            this.suggestionList.setVisibility(dataSearchResultsViewVisibility5);
            this.searchIcon.setVisibility(dataSuggestionListViewVisibility3);
        }
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): data.emptyLiveData
        flag 1 (0x2L): data
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
