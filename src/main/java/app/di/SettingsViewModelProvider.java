/*
 * Creates a new DownloadViewModel with no dependencies for the DownloadViewModel Factory entry, so
 * every request yields a distinct instance.
 */
package app.di;

import app.detail.actions.DownloadViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsViewModelProvider extends Lambda implements Function2 {
    public static final SettingsViewModelProvider INSTANCE = new SettingsViewModelProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Intrinsics.checkNotNullParameter(scopeObject, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // The scope and parameters are null-checked above but otherwise unused, so this entry
        // depends on no other binding.
        return new DownloadViewModel();
    }

    public SettingsViewModelProvider() {
        super(2);
    }
}
