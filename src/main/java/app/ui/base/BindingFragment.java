package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.annotation.ItemLayout;

import d.p.b.q;

public abstract class BindingFragment<T extends ViewDataBinding> extends q {

    public T binding;

    public abstract void initViews();
    public abstract void observeData();
    public abstract void initListeners();

    public int loadState = 1;

    /**
     * Once loadState has left 1, the first binding is reused. Before b0 runs, each call inflates
     * anew.
     */
    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /**
         * Ini akan Dieksekusi Sekali
         */
        if (loadState == 1) {
            ViewDataBinding inflated = d.l.e_2.b(inflater,
                    getClass().getAnnotation(ItemLayout.class).value(), container, false);
            binding = (T) inflated;
            initViews();
            getBinding().setLifecycleOwner(this);
            getBinding().executePendingBindings();
        }
        return getBinding().x;
    }

    @Override
    public void Z() {
        // Tandai lifecycle sudah ditangani tanpa memanggil super
        R = true;
    }

    /**
     * Raising loadState to 2 keeps observers and listeners from being registered twice.
     */
    @Override
    public void b0(View view, Bundle savedInstanceState) {

        /**
         * Ini akan Dieksekusi Sekali
         */
        if (loadState == 1) {

            observeData();

            initListeners();
            loadState++;
        }
    }

    public final T getBinding() {
        return binding;
    }
}
