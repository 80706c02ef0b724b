package app.di;

import app.detail.actions.DownloadViewModel;

/**
 * Creates a new DownloadViewModel on each request; it has no dependencies resolved from the scope.
 */
public final class SettingsViewModelProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final SettingsViewModelProvider INSTANCE = new SettingsViewModelProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        h.t.b.g_2.e(scopeObject, "$this$viewModel");
        h.t.b.g_2.e(parametersObject, "it");
        return new DownloadViewModel();
    }

    public SettingsViewModelProvider() {
        super(2);
    }
}
