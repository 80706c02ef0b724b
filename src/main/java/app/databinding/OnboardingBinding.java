/*
 * Finds ten views by id plus the root CoordinatorLayout in an eleven-slot array. It passes the ten
 * to the ViewPagerBindingBase constructor in that constructor's parameter order and keeps the root
 * here. With no observed fields, the dirty flags only record that a pass is pending, and
 * executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.home.HomeDataViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import me.relex.circleindicator.CircleIndicator3;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the onboarding layout; it has no expressions or observed fields, so it only looks up
 * views.
 */
public class OnboardingBinding extends ViewPagerBindingBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.app_bar_layout, 1);
		viewIdMap.put(R.id.blurView, 2);
		viewIdMap.put(R.id.viewPager2, 3);
		viewIdMap.put(R.id.indicator, 4);
		viewIdMap.put(R.id.toolbar, 5);
		viewIdMap.put(R.id.titltTolbar, 6);
		viewIdMap.put(R.id.rlAds, 7);
		viewIdMap.put(R.id.newup, 8);
		viewIdMap.put(R.id.newModb, 9);
		viewIdMap.put(R.id.newModc, 10);
	}
	// views
	public final CoordinatorLayout coordinatorLayout;

	public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
		// Eleven slots: index 0 is the root, and 1 to 10 come from viewIdMap.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
	}

	private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// Zero local fields, so nothing can be registered for observation and onFieldChange
		// returns false for every slot.
		super(bindingComponent, root, 0,
				(AppBarLayout) bindings[1],
				(ImageView) bindings[2],
				(CircleIndicator3) bindings[4],
				(FrameLayout) bindings[9],
				(FrameLayout) bindings[10],
				(FrameLayout) bindings[8],
				(RelativeLayout) bindings[7],
				(TextView) bindings[6],
				(Toolbar) bindings[5],
				(ViewPager2) bindings[3]
			);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Initial-binding bit; it replaces the all-ones initializer that ran before this body.
			mDirtyFlags = 0x2L;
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
	public void setPagerViewModel(HomeDataViewModel PagerViewModel) {
		// Only stores the model; no dirty bit is set and no rebind is requested, since
		// executeBindings never reads it.
		this.pagerViewModel = PagerViewModel;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Nothing to apply, so the pass only marks the binding clean.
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
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Any other id returns false, so the caller knows this layout lacks that variable.
		if (BR.pagerViewModel == variableId) {
			setPagerViewModel((HomeDataViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
