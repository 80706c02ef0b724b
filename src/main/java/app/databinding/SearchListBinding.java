/*
 * Binding for a search list layout with no variables or observed fields. It maps three views by id
 * plus a tagged RelativeLayout root, and passes the back image as imageView, the recycler view and
 * the search image to the base. Its dirty flag only records that a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.DataBindingComponent;

public class SearchListBinding extends RecyclerViewBinding {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.back, 1);
		viewIdMap.put(R.id.search, 2);
		viewIdMap.put(R.id.recyclerview, 3);
	}
	// views
	public final RelativeLayout rootLayout;

	public SearchListBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
	}

	private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Index 1 (back) becomes imageView and index 3 (recyclerview) becomes recyclerView; index
		// 2 fills the third parameter.
		super(bindingComponent, root, 0,
				(ImageView) bindings[1],
				(RecyclerView) bindings[3],
				(ImageView) bindings[2]
			);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// This layout declares no variables, so every id is rejected.
		return false;
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
