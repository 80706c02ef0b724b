/*
 * Binds a Toltal to a layout with a root and one title text, and maps no views by id. setToltal
 * registers and stores the item and sets bit 0 of dirtyFlags. A property change on the item does
 * the same, and invalidateAll sets bit 1; each schedules a rebind. executeBindings writes the
 * title exactly as the item returns it, without upper-casing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriza.app.model.entity.Toltal;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ToltalTitleBinding extends ToltalBindingBase {

    public final LinearLayout root;

    public final TextView titleView;
    /**
     * Bit 0 means the item changed, and bit 1 means a full refresh was requested.
     */
    public long dirtyFlags;

    public ToltalTitleBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so both slots, 0 root and 1 title, come from the layout's binding
        // tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private ToltalTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1);

        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 makes the first pass write the title even with no item.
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
        Toltal toltal;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        toltal = this.toltal;
        long changedFlags = flags & 3;
        // The title is read only on a dirty pass with a non-null item; otherwise it is null, which
        // empties the text when a pass runs with no item.
        String title = (changedFlags == 0 || toltal == null) ? null : toltal.getTitle();
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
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
            // Bit 1 alone passes mask 3 and rewrites the title.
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
        notifyPropertyChanged(4);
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
