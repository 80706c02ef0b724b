package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.annotation.ItemLayout;

import androidx.fragment.app.Fragment;

public abstract class BindingFragment<T extends ViewDataBinding> extends Fragment {

    public T binding;

    public abstract void initViews();
    public abstract void observeData();
    public abstract void initListeners();

    public int loadState = 1;

    /**
     * Once loadState has left 1, the first binding is reused. Before onViewCreated runs, each call
     * inflates anew.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /**
         * Ini akan Dieksekusi Sekali
         */
        if (loadState == 1) {
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater,
                    getClass().getAnnotation(ItemLayout.class).value(), container, false);
            binding = (T) inflated;
            getBinding().setLifecycleOwner(this);
            getBinding().executePendingBindings();
        }
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The hooks read the view, so they run here, initViews first.
     * Raising loadState to 2 keeps observers and listeners from being registered twice.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        /**
         * Ini akan Dieksekusi Sekali
         */
        if (loadState == 1) {
            initViews();

            observeData();

            initListeners();
            loadState++;
        }
    }

    public final T getBinding() {
        return binding;
    }
}
