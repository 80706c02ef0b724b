/*
 * Creates a fresh HomeViewModel with no dependencies. As a Factory entry flagged as a view model,
 * each request calls invoke and receives a new object.
 */
package app.di;

import app.home.HomeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenViewModelProvider extends Lambda implements Function2 {
    public static final ScreenViewModelProvider INSTANCE = new ScreenViewModelProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Intrinsics.checkNotNullParameter(scopeObject, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // Neither the scope nor the parameters are read beyond the null checks.
        return new HomeViewModel();
    }

    public ScreenViewModelProvider() {
        super(2);
    }
}
