/*
 * Binds a Toltal to an image tile with a title text. setToltal registers and stores the item and
 * sets bit 0 of dirtyFlags. A property change on the item does the same through onFieldChange, and
 * invalidateAll sets bit 1; each schedules a rebind. executeBindings then writes the upper-cased
 * title, or null when the item or its title is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriza.app.model.entity.Toltal;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ToltalImageBinding extends ToltalImageBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final LinearLayout root;

    public final TextView titleView;

    /**
     * Bit 0 means the item changed, and bit 1 means a full refresh was requested.
     */
    public long dirtyFlags;

    static {
        // Only the image id is mapped, to slot 2; slot 0 is the root and slot 1 is the title.
        viewIdMap.put(R.id.img, 2);
    }

    public ToltalImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private ToltalImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 fills the title on the first pass even before an item is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private boolean onChangetoltal(Toltal toltal, int flag) {
        // Only property id 0 marks bit 0; other ids return false.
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
        long flags;
        String str;
        Toltal toltal;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Takes the snapshot and resets it in one locked step, so concurrent changes are not
            // lost.
            this.dirtyFlags = 0L;
        }
        toltal = this.toltal;
        // Mask 3 admits both bits: 1 from setToltal and 2 from invalidateAll.
        long changedFlags = flags & 3;
        if (changedFlags != 0) {
            String title = toltal != null ? toltal.getTitle() : null;
            // For example, the title "Stone" shows as "STONE", upper-cased with the default
            // locale.
            str = title != null ? title.toUpperCase() : null;
        } else {
            str = null;
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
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
            // Assigns bit 1, which on its own is enough to rewrite the title.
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
        // Moves the field 0 observer to the new item.
        updateRegistration(0, toltal);
        this.toltal = toltal;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int idx, Object obj, int flag) {
        if (idx != 0) {
            return false;
        }
        return onChangetoltal((Toltal) obj, flag);
    }
}
