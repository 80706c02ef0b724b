package app.di;

import app.data.dao.AddonDao;
import app.data.dao.ModDao;
import app.ui.more.listener.MoreViewModel;

/**
 * Creates a new MoreViewModel on each request, each time resolving ModDao and AddonDao.
 */
public final class DashboardViewModelProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final DashboardViewModelProvider INSTANCE = new DashboardViewModelProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        m.a.b.n.a scope = (m.a.b.n.a) scopeObject;
        h.t.b.g_2.e(scope, "$this$viewModel");
        h.t.b.g_2.e(parametersObject, "it");
        return new MoreViewModel((ModDao) scope.a(h.t.b.m_2.a(ModDao.class), null, null), (AddonDao) scope.a(h.t.b.m_2.a(AddonDao.class), null, null));
    }

    public DashboardViewModelProvider() {
        super(2);
    }
}
