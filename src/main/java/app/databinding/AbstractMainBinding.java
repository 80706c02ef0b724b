/*
 * Abstract base for the main screen binding. Its constructor takes the bottom navigation bar and
 * the ViewPager2, and forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationView bottomNavigation, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
