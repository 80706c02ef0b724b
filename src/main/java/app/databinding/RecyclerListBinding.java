/*
 * Binds a titled list section with a title, a more link and a recycler view, and has no bound
 * variables. The constructor maps the views once and passes them to the base, which keeps them as
 * public fields. executeBindings only clears the pending flag set by the constructor or by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mcpe.mods.minecrap.minecarf.R;

import androidx.databinding.DataBindingComponent;

public class RecyclerListBinding extends RecyclerListBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Slots follow these ids: title 1, more 2, recycler 3; slot 0 is the root layout.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.more, 2);
        viewIdMap.put(R.id.recyclerview, 3);
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the views mapped from the layout, so they are looked up only once
    private RecyclerListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes the more text before the recycler and the title text last, so slot 2
        // becomes moreView and slot 1 becomes titleView.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);

        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // This single pending bit is cleared by executeBindings without any view being
            // written.
            this.dirtyFlags = 2L;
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
            this.dirtyFlags = 2L;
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
