/*
 * Binds the about screen layout, which declares no variables and no observed fields, so the
 * binding only tracks one dirty bit. The public constructor maps the inflated view tree into an
 * array, passes the views to AbstractAboutBinding, tags the root with this binding and schedules a
 * first pass. executeBindings then only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

public class AboutBinding extends AbstractAboutBinding {

    /**
     * Maps view ids to their slots in the bindings array. Slot 0, the root layout, is not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means a rebind is pending. The field starts at -1, so every bit is set until the
     * constructor stores 0x1.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titltTolbar, 2);
        sViewsWithIds.put(R.id.txt1, 3);
        sViewsWithIds.put(R.id.txt2, 4);
        sViewsWithIds.put(R.id.policy, 5);
        sViewsWithIds.put(R.id.txtPlyci, 6);
        sViewsWithIds.put(R.id.txt3, 7);
        sViewsWithIds.put(R.id.version, 8);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots, indexes 0 to 8, which matches the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root so the data binding library can find this binding from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears dirtyFlags. Until it runs, hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
