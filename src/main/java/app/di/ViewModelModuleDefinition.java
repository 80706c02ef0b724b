package app.di;

import app.detail.actions.DownloadViewModel;
import app.favorite.FavoriteViewModel;
import app.home.HomeDataViewModel;
import app.home.HomeViewModel;
import app.ui.more.listener.MoreViewModel;
import app.ui.recent.observer.RecentViewModel;
import app.ui.search.listener.SearchFavoriteViewModel;

/**
 * Registers view models. Home, More and Download are Factory entries, so a new one is made per
 * request. HomeData, Favorite, SearchFavorite and Recent are Single entries, shared across
 * screens.
 */
public final class ViewModelModuleDefinition extends h.t.b.h_2 implements h.t.a.l_2 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    @Override // h.t.a.l_2
    public Object i(Object moduleObject) {
        m.a.b.j.a module = (m.a.b.j.a) moduleObject;
        h.t.b.g_2.e(module, "$this$module");
        ScreenViewModelProvider screenViewModelProvider = ScreenViewModelProvider.INSTANCE;
        m.a.b.f.c_2 options = module.a(false, false);
        m.a.b.l.a scopeQualifier = module.a;
        h.p.j_2 secondaryTypes = h.p.j_2.d;
        h.w.a primaryType = h.t.b.m_2.a(HomeViewModel.class);
        m.a.b.f.b factoryKind = m.a.b.f.b.Factory;
        m.a.b.f.a homeDefinition = new m.a.b.f.a<>(scopeQualifier, primaryType, null, screenViewModelProvider, factoryKind, secondaryTypes, options, null, 128);
        f.a.i.a.b(module.d, homeDefinition);
        // Z is applied only to the Factory entries. Each of them gets it right after it is added,
        // so a new Factory entry needs the same call.
        f.a.i.a.Z(homeDefinition);
        RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;
        m.a.b.f.c_2 options2 = module.a(false, false);
        m.a.b.l.a scopeQualifier2 = module.a;
        // These Single entries keep one instance for the whole scope, so their state outlives any
        // one screen.
        m.a.b.f.b singleKind = m.a.b.f.b.Single;
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier2, h.t.b.m_2.a(HomeDataViewModel.class), null, repositoryProvider, singleKind, secondaryTypes, options2, null, 128));
        LocalDataSourceProvider localDataSourceProvider = LocalDataSourceProvider.INSTANCE;
        m.a.b.f.c_2 options3 = module.a(false, false);
        m.a.b.l.a scopeQualifier3 = module.a;
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier3, h.t.b.m_2.a(FavoriteViewModel.class), null, localDataSourceProvider, singleKind, secondaryTypes, options3, null, 128));
        RemoteRepositoryProvider remoteRepositoryProvider = RemoteRepositoryProvider.INSTANCE;
        m.a.b.f.c_2 options4 = module.a(false, false);
        m.a.b.l.a scopeQualifier4 = module.a;
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier4, h.t.b.m_2.a(SearchFavoriteViewModel.class), null, remoteRepositoryProvider, singleKind, secondaryTypes, options4, null, 128));
        DashboardViewModelProvider dashboardViewModelProvider = DashboardViewModelProvider.INSTANCE;
        m.a.b.f.c_2 options5 = module.a(false, false);
        m.a.b.l.a scopeQualifier5 = module.a;
        // MoreViewModel is a Factory entry, so every request resolves its DAOs anew.
        m.a.b.f.a moreDefinition = new m.a.b.f.a<>(scopeQualifier5, h.t.b.m_2.a(MoreViewModel.class), null, dashboardViewModelProvider, factoryKind, secondaryTypes, options5, null, 128);
        f.a.i.a.b(module.d, moreDefinition);
        f.a.i.a.Z(moreDefinition);
        SettingsViewModelProvider settingsViewModelProvider = SettingsViewModelProvider.INSTANCE;
        m.a.b.f.c_2 options6 = module.a(false, false);
        m.a.b.l.a scopeQualifier6 = module.a;
        // DownloadViewModel is a Factory entry; like Home, it needs nothing from the scope.
        m.a.b.f.a downloadDefinition = new m.a.b.f.a<>(scopeQualifier6, h.t.b.m_2.a(DownloadViewModel.class), null, settingsViewModelProvider, factoryKind, secondaryTypes, options6, null, 128);
        f.a.i.a.b(module.d, downloadDefinition);
        f.a.i.a.Z(downloadDefinition);
        UseCaseProvider useCaseProvider = UseCaseProvider.INSTANCE;
        m.a.b.f.c_2 options7 = module.a(false, false);
        m.a.b.l.a scopeQualifier7 = module.a;
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier7, h.t.b.m_2.a(RecentViewModel.class), null, useCaseProvider, singleKind, secondaryTypes, options7, null, 128));
        // Returns the unit value, as the module lambda's contract requires.
        return h.n_2.a;
    }

    public ViewModelModuleDefinition() {
        super(1);
    }
}
