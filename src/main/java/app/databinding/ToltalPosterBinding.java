/*
 * Binds a poster layout whose root holds one image view, and declares a Toltal variable. The
 * constructor maps the image and the root once and schedules a first pass; executeBindings writes
 * nothing and only clears the flags. setToltal just stores the item, so no path here turns a new
 * item into a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melriza.app.model.entity.Toltal;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.DataBindingComponent;

public class ToltalPosterBinding extends ToltalPosterBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final RelativeLayout imageLayout;

    /**
     * Bit 0 marks an item change and bit 1 a full refresh; executeBindings clears both without
     * reading them.
     */
    public long dirtyFlags;

    static {
        // Slot 1 is the image, found by id; slot 0 is the root.
        viewIdMap.put(R.id.image, 1);
    }

    public ToltalPosterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private ToltalPosterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[1]);

        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.imageLayout = relativeLayout;
        relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private boolean onChangetoltal(Toltal toltal, int flag) {
        // Marks bit 0 only for property id 0. This class itself never registers an observer at
        // index 0.
        if (flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the toltal variable id; any other id returns false.
        if (BR.toltal == variableId) {
            setToltal((Toltal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToltal(Toltal toltal) {
        // Stores the item only: no dirty bit, registration or rebind follows, and getToltal
        // returns it.
        this.toltal = toltal;
    }

    @Override
    public boolean onFieldChange(int idx, Object obj, int flag) {
        if (idx != 0) {
            return false;
        }
        return onChangetoltal((Toltal) obj, flag);
    }
}
