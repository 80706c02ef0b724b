/*
 * Binds a resource detail screen to a FavoriteViewModel and switches between a content layout and
 * a placeholder layout according to the model's empty LiveData. setViewModel sets bit 1 of
 * dirtyFlags, a change in the observed LiveData sets bit 0 through onFieldChange, and
 * invalidateAll sets bit 2; each schedules a rebind. executeBindings then re-registers the current
 * model's LiveData at field index 0, reads its Boolean and sets the visibility of both layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.FavoriteViewModel;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.DataBindingComponent;

public class ResourceDetailBinding extends RecyclerLayoutBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final LinearLayout contentLayout;

    public final LinearLayout rootLayout;

    public final RelativeLayout placeholderLayout;

    /**
     * Bit 0 means the empty LiveData changed, bit 1 means the view model was replaced, and bit 2
     * means a full refresh was requested.
     */
    public long dirtyFlags;

    static {
        // Maps the image id to slot 3 and the recycler id to slot 4; slots 0 to 2 are the root,
        // content and placeholder layouts.
        viewIdMap.put(R.id.src, 3);
        viewIdMap.put(R.id.recyclerview, 4);
    }

    public ResourceDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private ResourceDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (RecyclerView) bindings[4], (ImageView) bindings[3]);

        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        this.contentLayout = linearLayout2;
        linearLayout2.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        this.placeholderLayout = relativeLayout;
        relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first pass apply visibility even before a view model is set.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        int notEmptyVisibility = 0;
        int emptyVisibility = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteViewModel favoriteViewModel = this.viewModel;
        // Mask 7 admits all three bits; for example, setViewModel gives 2 & 7 = 2.
        long changedFlags = flags & 7;
        if (changedFlags != 0) {
            LiveData emptyData = favoriteViewModel != null ? favoriteViewModel.empty : null;
            // Observes the current model's LiveData, or stops observing when the model is null, so
            // its later changes come back as field 0. LiveData updates reach the binding only
            // while a lifecycle owner is set on it.
            updateLiveDataRegistration(0, emptyData);
            // safeUnbox turns a null value, a null LiveData or a null model into false.
            boolean isEmpty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
            if ((flags & 7) != 0) {
                // Adds branch bits to the local copy only; they lie above mask 7, so the check
                // below is unchanged.
                flags = isEmpty ? flags | 16 | 64 : flags | 8 | 32;
            }
            // These are View visibility codes, with 8 meaning GONE and 0 meaning VISIBLE. When
            // isEmpty is true the placeholder gets 8 and the content keeps 0; when it is false the
            // placeholder gets 0 and the content gets 8.
            notEmptyVisibility = isEmpty ? 8 : 0;
            if (!isEmpty) {
                emptyVisibility = 8;
            }
        }
        if ((flags & 7) != 0) {
            // With no view model isEmpty is false, so the content layout is hidden and the
            // placeholder is shown.
            this.contentLayout.setVisibility(emptyVisibility);
            this.placeholderLayout.setVisibility(notEmptyVisibility);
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
            // Assigns bit 2 alone, which still passes mask 7 and reapplies the visibility.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel variable id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((FavoriteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(FavoriteViewModel favoriteViewModel) {
        // The model itself is not registered as observable, unlike its LiveData; only another call
        // to this setter marks bit 1.
        this.viewModel = favoriteViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int idx, Object obj, int flag) {
        boolean changed = false;
        if (idx != 0) {
            return false;
        }
        // Only property id 0 from the LiveData listener marks bit 0.
        if (flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }
}
