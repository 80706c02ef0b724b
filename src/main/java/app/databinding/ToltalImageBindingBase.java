/*
 * Gives image-tile bindings a public image view and the bound Toltal. The concrete binding
 * implements setToltal, and getToltal returns what that setter stored last.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melriza.app.model.entity.Toltal;

public abstract class ToltalImageBindingBase extends ViewDataBinding {

    public Toltal toltal;

    public final ImageView image;

    public ToltalImageBindingBase(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.image = imageView;
    }

    public abstract void setToltal(Toltal toltal);

    public Toltal getToltal() {
        return toltal;
    }
}
