/*
 * Abstract base for the about screen binding. Its constructor receives the binding component, the
 * root view, the local field count and the screen's views, and forwards the first three to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAboutBinding extends ViewDataBinding {

    public AbstractAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout policy, TextView titltTolbar, Toolbar toolbar, LinearLayout txt1,
        LinearLayout txt2, TextView txt3, TextView txtPlyci, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
