/*
 * Binds a Favorite to a row layout with a title text, a downloaded-label text and an image. The
 * constructor collects the views once and marks the binding dirty. A call to setFavorite, or a
 * change reported by the registered Favorite, sets bit 0 of dirtyFlags, and invalidateAll sets bit
 * 1; each path then calls requestRebind. executeBindings later reads the model and writes
 * upper-cased text into both text views, and dirtyFlags is changed under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melriza.app.model.entity.Favorite;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class FavoriteItemBinding extends FavoriteBindingBase {

    /**
     * Maps the image's layout id to slot 3 of the array that mapBindings fills; the other slots
     * are filled from views tagged in the layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final TextView downloadedView;

    public final LinearLayout root;

    public final TextView titleView;
    /**
     * Bit 0 means the Favorite was replaced or one of its properties changed, and bit 1 means a
     * full refresh was requested; zero means the views are up to date.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.img, 3);
    }

    public FavoriteItemBinding(DataBindingComponent bindingComponent, View view) {
        // Allocates four slots: 0 root, 1 title, 2 downloaded label, 3 image.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private FavoriteItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[3]);

        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.root = linearLayout;
        // Clears the layout's binding marker from the view once the view has been placed in the
        // array.
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.downloadedView = textView2;
        textView2.setTag(null);
        // Lets lookups from the root view, such as DataBindingUtil.getBinding, find this binding.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 forces the first executeBindings to fill both texts even before any Favorite
            // is set, since 2 & 3 = 2 is nonzero.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Reached through onFieldChange when the registered Favorite notifies. Only property id 0
     * marks bit 0 and returns true; any other id returns false and leaves the flags untouched.
     */
    private boolean onChangefavorite(Favorite favorite, int flag) {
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
        String id;
        String upperCase;
        String str;
        String str2 = null;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change that arrives during the
            // rebind sets a fresh bit and triggers another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Favorite favorite = this.favorite;
        // Mask 3 covers both bits: setFavorite gives 1 & 3 = 1 and invalidateAll gives 2 & 3 = 2,
        // and either way the texts are recomputed.
        long changedFlags = flags & 3;
        if (changedFlags != 0) {
            // With a null Favorite both the title and the id stay null.
            if (favorite != null) {
                str2 = favorite.getTitle();
                id = favorite.getId();
            } else {
                id = null;
            }
            if (str2 != null) {
                upperCase = str2.toUpperCase();
            } else {
                upperCase = null;
            }
            // For id "ab12" this yields "DOWNLOADED AB12"; a null id is concatenated as the text
            // null, giving "DOWNLOADED null".
            str = "DOWNLOADED " + (id != null ? id.toUpperCase() : null);
            str2 = upperCase;
        } else {
            str = null;
        }
        // Views are written only when a relevant bit was set, so a pass with no dirty bits changes
        // nothing.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, str2);
            TextViewBindingAdapter.setText(this.downloadedView, str);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter call or a field change until executeBindings clears the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped, but bit 1 alone still passes
            // mask 3 and refreshes everything.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the favorite variable id is accepted; any other id returns false, so the caller
        // learns that nothing was set.
        if (BR.favorite == variableId) {
            setFavorite((Favorite) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFavorite(Favorite favorite) {
        // Registers the new Favorite as observable field 0 in place of the previous one, so later
        // changes on it reach onFieldChange with index 0.
        updateRegistration(0, favorite);
        this.favorite = favorite;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies property-change listeners of this binding before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int idx, Object obj, int flag) {
        // Only field 0, the Favorite registered in setFavorite, is observed; any other index is
        // ignored.
        if (idx != 0) {
            return false;
        }
        return onChangefavorite((Favorite) obj, flag);
    }
}
