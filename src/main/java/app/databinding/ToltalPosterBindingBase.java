package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melriza.app.model.entity.Toltal;

/**
 * Base for a poster item. Unlike the other Toltal bases, it keeps no toltal field.
 */
public abstract class ToltalPosterBindingBase extends ViewDataBinding {

    public final ImageView image;

    public ToltalPosterBindingBase(Object obj, View view, int localFieldCount, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.image = imageView;
    }

    public abstract void setToltal(Toltal toltal);
}
