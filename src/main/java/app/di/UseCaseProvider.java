package app.di;

import app.data.dao.RecentDao;
import app.ui.recent.observer.RecentViewModel;

/**
 * Builds the single RecentViewModel; RecentDao must be registered in a loaded module.
 */
public final class UseCaseProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final UseCaseProvider INSTANCE = new UseCaseProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        m.a.b.n.a scope = (m.a.b.n.a) scopeObject;
        h.t.b.g_2.e(scope, "$this$single");
        h.t.b.g_2.e(parametersObject, "it");
        return new RecentViewModel((RecentDao) scope.a(h.t.b.m_2.a(RecentDao.class), null, null));
    }

    public UseCaseProvider() {
        super(2);
    }
}
