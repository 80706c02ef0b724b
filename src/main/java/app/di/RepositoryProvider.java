package app.di;

import app.data.dao.AddonDao;
import app.data.dao.ModDao;
import app.net.mods.ModsApi;
import app.home.HomeDataViewModel;

/**
 * Builds the single HomeDataViewModel from the API and two DAOs, all resolved from the scope.
 */
public final class RepositoryProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        m.a.b.n.a scope = (m.a.b.n.a) scopeObject;
        h.t.b.g_2.e(scope, "$this$single");
        h.t.b.g_2.e(parametersObject, "it");
        // Any of the three types missing from the loaded modules makes this resolution fail at
        // first request.
        return new HomeDataViewModel((ModsApi) scope.a(h.t.b.m_2.a(ModsApi.class), null, null),
                (ModDao) scope.a(h.t.b.m_2.a(ModDao.class), null, null),
                (AddonDao) scope.a(h.t.b.m_2.a(AddonDao.class), null, null));
    }

    public RepositoryProvider() {
        super(2);
    }
}
