package app.di;

import app.home.HomeViewModel;

/**
 * Creates a new HomeViewModel on each request; it resolves nothing from the scope.
 */
public final class ScreenViewModelProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final ScreenViewModelProvider INSTANCE = new ScreenViewModelProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        // The "$this$viewModel" label marks this as a view model definition, not a single.
        h.t.b.g_2.e(scopeObject, "$this$viewModel");
        h.t.b.g_2.e(parametersObject, "it");
        return new HomeViewModel();
    }

    public ScreenViewModelProvider() {
        super(2);
    }
}
