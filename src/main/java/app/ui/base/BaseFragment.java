package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.annotation.ItemLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.Navigation;

import kotlin.Pair;

public abstract class BaseFragment<T extends ViewDataBinding, K extends BaseViewModel> extends Fragment {

    public T binding;
    public K viewModel;

    protected void initViewModel() {}

    protected void initView() {}
    protected void observeData() {}

    protected void initListeners() {}

    // The other names the subclasses give these hooks; each runs beside its counterpart.
    protected void injectViewModel() {}
    protected void injectDependencies() {}
    protected void onViewCreated() {}
    protected void initObserver() {}
    protected void initListener() {}
    protected void setupListeners() {}
    protected void initData() {}

    /**
     * A value of 1 means setup has not finished. onViewCreated raises it to 2, and after that
     * onCreateView reuses the existing binding.
     */
    public int loadState = 1;

    /**
     * Only onViewCreated changes loadState, so until it has run once, every call inflates again.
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

    // Kirim hasil dengan kunci "data" lalu kembali ke layar sebelumnya
    public final void returnWithData(Object data) {
        // When the view is null nothing happens: no result is set and no navigation takes place.
        if (getView() != null) {
            FragmentKt.setFragmentResult(this, "data", BundleKt.bundleOf(new Pair<>("data", data)));
            View view = getView();
            if (view != null) {
                Navigation.findNavController(view).navigateUp();
            }
        }
    }

    // The callers' name for navigateWithSharedArgs.
    public final void navigate(int action, Bundle sharedArgs) {
        navigateWithSharedArgs(action, sharedArgs);
    }

    // DetailBackClickListener's name for returnWithData.
    public final void goBack(Object data) {
        returnWithData(data);
    }

    // ClearSearchClick's name for returnWithData.
    public final void closeWithResult(Object data) {
        returnWithData(data);
    }

    /**
     * When the view is null this does nothing.
     */
    public final void navigateWithSharedArgs(int action, Bundle sharedArgs) {
        View view = getView();
        if (view != null) {
            Navigation.findNavController(view).navigate(action, sharedArgs);
        }
    }

    /**
     * The hooks read the view, so they run here: initViewModel, then initView.
     * observeData runs before initListeners, and both run only once per fragment instance.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        /**
         * Ini akan Dieksekusi Sekali
         */
        if (loadState == 1) {
            initViewModel();
            injectViewModel();
            injectDependencies();
            initView();
            onViewCreated();

            observeData();
            initObserver();

            initListeners();
            initListener();
            setupListeners();
            initData();
            loadState++;
        }
    }

    public final T getBinding() {
        return binding;
    }

    public final K getViewModel() {
        return viewModel;
    }

    // MoreFragment's and RecentlyFragment's name for viewModel: vm() reads it, vm = ... sets it.
    public final K vm() {
        return viewModel;
    }

    public final K getVm() {
        return viewModel;
    }

    public final void setVm(K vm) {
        viewModel = vm;
    }

    public final void setViewModel(K viewModel) {
        this.viewModel = viewModel;
    }
}
