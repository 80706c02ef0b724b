package app.di;

import app.data.dao.FavoriteDao;
import app.favorite.FavoriteViewModel;

/**
 * Builds the single FavoriteViewModel; FavoriteDao must be registered in some loaded module.
 */
public final class LocalDataSourceProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final LocalDataSourceProvider INSTANCE = new LocalDataSourceProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        m.a.b.n.a scope = (m.a.b.n.a) scopeObject;
        h.t.b.g_2.e(scope, "$this$single");
        h.t.b.g_2.e(parametersObject, "it");
        return new FavoriteViewModel((FavoriteDao) scope.a(h.t.b.m_2.a(FavoriteDao.class), null, null));
    }

    public LocalDataSourceProvider() {
        super(2);
    }
}
