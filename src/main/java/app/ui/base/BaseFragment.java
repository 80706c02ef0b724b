package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.annotation.ItemLayout;

import d.i.b.f_2;
import d.p.b.q;
import d.u.z;

import h.h_2;

public abstract class BaseFragment<T extends ViewDataBinding, K extends BaseViewModel> extends q {

    public T binding;
    public K viewModel;

    protected abstract void initViews();
    protected abstract void observeData();

    protected abstract void initListeners();

    /**
     * A value of 1 means setup has not finished. b0 raises it to 2, and after that K reuses the
     * existing binding.
     */
    public int loadState = 1;

    /**
     * Only b0 changes loadState, so until b0 has run once, every call inflates and runs initViews
     * again.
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

    // Kirim hasil dengan kunci "data" lalu kembali ke layar sebelumnya
    public final void returnWithData(Object data) {
        // When T is null nothing happens: no result is set and no navigation takes place.
        if (T != null) {
            f_2.d0(this, "data", f_2.e(new h_2<>("data", data)));
            View view = T;
            if (view != null) {
                z.a(view).m();
            }
        }
    }

    /**
     * When T is null this does nothing.
     */
    public final void navigateWithSharedArgs(int action, Bundle sharedArgs) {
        View view = T;
        if (view != null) {
            z.a(view).k(action, sharedArgs);
        }
    }

    /**
     * observeData runs before initListeners, and both run only once per fragment instance.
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

    public final K getViewModel() {
        return viewModel;
    }

    public final void setViewModel(K viewModel) {
        this.viewModel = viewModel;
    }
}
