/*
 * Binds a Toltal to a detail row with a title text, a downloaded-label text and an image.
 * setToltal registers and stores the item and sets bit 0 of dirtyFlags. A property change on the
 * item does the same through onFieldChange, and invalidateAll sets bit 1; each schedules a rebind.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, writes
 * the upper-cased title and a DOWNLOADED label built from the id.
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

public class ToltalDetailBinding extends ToltalDetailBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final TextView downloadedView;

    public final LinearLayout root;

    public final TextView titleView;

    /**
     * Bit 0 means the item changed or was replaced, and bit 1 means a full refresh was requested.
     */
    public long dirtyFlags;

    static {
        // Only the image id is mapped, to slot 3; slots 0 to 2 are the root, the title and the
        // downloaded label.
        viewIdMap.put(R.id.img, 3);
    }

    public ToltalDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private ToltalDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[3]);

        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.downloadedView = textView2;
        textView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 ensures the first pass writes both texts even with no item set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private boolean onChangetoltal(Toltal toltal, int flag) {
        // Only property id 0 marks bit 0 and returns true; other ids leave the flags alone.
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
        String upperCase;
        String str;
        Toltal toltal;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Reads and resets the flags together, so a change during the pass sets a new bit and
            // causes another pass.
            this.dirtyFlags = 0L;
        }
        toltal = this.toltal;
        if ((flags & 3) != 0) {
            // A null item makes both the title and the id null.
            String title = toltal != null ? toltal.getTitle() : null;
            String id = toltal != null ? toltal.getId() : null;
            String str2 = title != null ? title.toUpperCase() : null;
            // For example, id "q9" gives "DOWNLOADED Q9", and a null id gives "DOWNLOADED null".
            str = "DOWNLOADED " + (id != null ? id.toUpperCase() : null);
            upperCase = str2;
        } else {
            str = null;
            upperCase = null;
        }
        // Texts are written only when bit 0 or bit 1 was set.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, upperCase);
            TextViewBindingAdapter.setText(this.downloadedView, str);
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
            // Bit 1 alone passes mask 3 and rewrites both texts.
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
        // Moves the field 0 observer to the new item, so its changes reach onFieldChange.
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
