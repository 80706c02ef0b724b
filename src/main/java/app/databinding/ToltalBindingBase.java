/*
 * Stores the bound Toltal for title bindings. The concrete binding implements setToltal, and
 * getToltal returns the value it last stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melriza.app.model.entity.Toltal;

public abstract class ToltalBindingBase extends ViewDataBinding {

    public Toltal toltal;

    public ToltalBindingBase(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public abstract void setToltal(Toltal toltal);

    public Toltal getToltal() {
        return toltal;
    }
}
