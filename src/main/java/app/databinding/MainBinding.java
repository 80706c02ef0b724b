/*
 * Binds the main screen layout, whose root holds a pager and a bottom navigation view, and has no
 * bound variables. The constructor finds the three views once, hands the pager and navigation view
 * to the parent binding and keeps the root itself. executeBindings has nothing to write and only
 * clears the pending flag set by the constructor or by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.DataBindingComponent;

public class MainBinding extends AbstractMainBinding {

    /**
     * Maps the pager id to slot 1 and the bottom navigation id to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final LinearLayout root;

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.viewPager, 1);
        viewIdMap.put(R.id.bottom_nav, 2);
    }

    public MainBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private MainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (BottomNavigationView) bindings[2], (ViewPager2) bindings[1]);

        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 is the only flag and means a refresh was requested; it stays set until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int idx, Object obj, int flag) {
        return false;
    }
}
