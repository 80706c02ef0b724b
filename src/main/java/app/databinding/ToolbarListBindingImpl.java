/*
 * Toggles an image view against a RecyclerView from the Boolean emptyLiveData of a
 * RecentViewModel. setData and changes to that LiveData set dirty bits under the object's lock and
 * request a rebind. executeBindings snapshots and clears the bits, moves the LiveData observer to
 * the current model in slot 0 and sets both visibilities.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recent.observer.RecentViewModel;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.DataBindingComponent;

public class ToolbarListBindingImpl extends ToolbarListBinding {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.toolbar, 3);
		viewIdMap.put(R.id.titltTolbar, 4);
	}
	// views
	public final LinearLayout linearLayout;

	public ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Five slots: 0 to 2 come from layout tags, and 3 and 4 from viewIdMap.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
	}

	private ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		super(bindingComponent, root, 1,
				(ImageView) bindings[1],
				(RecyclerView) bindings[2],
				(TextView) bindings[4],
				(Toolbar) bindings[3]
			);
		// Clears the binding tags on the three tagged views once they are found.
		this.imageView.setTag(null);
		this.linearLayout = (LinearLayout) bindings[0];
		this.linearLayout.setTag(null);
		this.recyclerView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Initial-binding bit; it overrides the all-ones field initializer.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 is where executeBindings registers emptyLiveData.
				return onChangeDataEmptyLiveData((LiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeDataEmptyLiveData(LiveData DataEmptyLiveData, int fieldId) {
		// field id 0 stands for any change of the observed value
		if (fieldId == 0) {
			synchronized(this) {
				// Setting the bit and returning true makes the base class schedule
				// executeBindings.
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
			setData((RecentViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setData(RecentViewModel data) {
		this.data = data;
		synchronized(this) {
			// Bit 0x2 passes the 0x7 check, so the next pass re-reads emptyLiveData from the new
			// model.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing inside the lock means a bit set after this copy stays for the following
			// pass.
			mDirtyFlags = 0;
		}
		int dataViewVisibility5 = 0;
		int dataViewVisibility3 = 0;
		RecentViewModel data = this.data;

        // Any of the three bits reruns the whole block, including the observer registration.
        if ((dirtyFlags & 0x7L) != 0) {
        	LiveData<Boolean> dataEmptyLiveData = null;
        	if (data != null) {
        		// read data.emptyLiveData
        		dataEmptyLiveData = data.emptyLiveData;
        	}
        	// Registering on each pass moves the observer when the model changes; a null argument
        	// drops the old one.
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
        	dataViewVisibility5 = dataEmptyLiveDataGet ? View.GONE : View.VISIBLE;
        	dataViewVisibility3 = dataEmptyLiveDataGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: emptyLiveData true gives imageView VISIBLE and recyclerView GONE; false, an
            // unset value or no model gives the opposite.
            this.imageView.setVisibility(dataViewVisibility3);
            this.recyclerView.setVisibility(dataViewVisibility5);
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
