/*
 * Gives recent-entry bindings a public image view and the bound Recent. The concrete binding
 * implements setRecent, and getRecent returns whatever that setter stored last.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melriza.app.model.entity.Recent;

public abstract class RecentBindingBase extends ViewDataBinding {

    public Recent recent;

    public final ImageView image;

    public RecentBindingBase(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.image = imageView;
    }

    public abstract void setRecent(Recent recent);

    public Recent getRecent() {
        return recent;
    }
}
