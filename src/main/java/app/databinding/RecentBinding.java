/*
 * Binds a Recent entry to a row with time, title, type and downloaded-label texts plus an image.
 * setRecent stores the entry, registers it as observable field 0 and sets bit 0 of dirtyFlags. A
 * change reported by that entry does the same through onFieldChange, and invalidateAll sets bit 1;
 * each then schedules a rebind. executeBindings takes and clears the flags under the lock and,
 * when either bit is set, reads the four values once and writes them upper-cased into the text
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriza.app.model.entity.Recent;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import java.util.Date;

 public class RecentBinding extends RecentBindingBase {

    /**
     * Only the image id is mapped, to slot 5; slots 0 to 4 hold the root and the four text views
     * placed through layout tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final LinearLayout root;
    public final TextView downloadedView;
    public final TextView timeView;

    public final TextView titleView;

    public final TextView typeView;

    /**
     * Bit 0 means the Recent changed or was replaced, and bit 1 means a full refresh was
     * requested.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.img, 5);
    }

    public RecentBinding(DataBindingComponent bindingComponent, View view) {
        // Allocates six slots: 0 root, 1 time, 2 title, 3 type, 4 downloaded label, 5 image.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private RecentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[5]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.timeView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.titleView = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.typeView = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[4];
        this.downloadedView = textView4;
        textView4.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 makes the first pass fill every text even with no Recent set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private boolean onChangerecent(Recent recent, int flag) {
        // Only property id 0 from the registered entry sets bit 0; other ids are reported as
        // unhandled.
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
        String str2;
        String str3;
        String upperCase;
        String typeText;
        Date time;
        Recent recent;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Takes a snapshot and resets it, so changes that arrive during this pass set new bits
            // and cause another pass.
            this.dirtyFlags = 0L;
        }
        recent = this.recent;
        // Mask 3 admits bit 0 from setRecent and bit 1 from invalidateAll.
        if ((flags & 3) != 0) {
            if (recent != null) {
                String type = recent.getType();
                String title = recent.getTitle();
                String id = recent.getId();
                time = recent.getTime();
                str = id;
                typeText = type;
                upperCase = title;
            } else {
                // A null entry leaves the type, title, id and time all null.
                typeText = null;
                upperCase = null;
                str = null;
                time = null;
            }
            if (typeText != null) {
                typeText = typeText.toUpperCase();
            }
            if (upperCase != null) {
                upperCase = upperCase.toUpperCase();
            }
            if (str != null) {
                str3 = str.toUpperCase();
            } else {
                str3 = null;
            }
            // For example, id "x7" gives "DOWNLOADED X7", and a null id gives "DOWNLOADED null"
            // through string concatenation.
            str2 = "DOWNLOADED " + str3;
            // Uses the Date.toString format and then upper-cases it; a null time leaves the time
            // text null.
            str = time != null ? time.toString() : null;
            if (str != null) {
                str = str.toUpperCase();
            }
        } else {
            typeText = null;
            upperCase = null;
            str = null;
            str2 = null;
        }
        // Texts are written only on a pass that had bit 0 or bit 1 set.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.timeView, str);
            TextViewBindingAdapter.setText(this.titleView, upperCase);
            TextViewBindingAdapter.setText(this.typeView, typeText);
            TextViewBindingAdapter.setText(this.downloadedView, str2);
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
            // Assigns rather than ORs, yet bit 1 alone already refreshes every text.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the recent variable id; any other id returns false.
        if (BR.recent == variableId) {
            setRecent((Recent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecent(Recent recent) {
        // Moves the observer at field index 0 to the new entry, so onFieldChange hears only from
        // it.
        updateRegistration(0, recent);
        this.recent = recent;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int idx, Object obj, int flag) {
        // Index 0 is the only registered field.
        if (idx != 0) {
            return false;
        }
        return onChangerecent((Recent) obj, flag);
    }
}
