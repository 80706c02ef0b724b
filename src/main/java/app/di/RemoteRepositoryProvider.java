package app.di;

import app.data.dao.AddonDao;
import app.data.dao.FavoriteDao;
import app.data.dao.ModDao;
import app.ui.search.listener.SearchFavoriteViewModel;
import app.prefs.KeyValueStore;

/**
 * Builds the single SearchFavoriteViewModel from the key-value store and three DAOs.
 */
public final class RemoteRepositoryProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final RemoteRepositoryProvider INSTANCE = new RemoteRepositoryProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        m.a.b.n.a scope = (m.a.b.n.a) scopeObject;
        h.t.b.g_2.e(scope, "$this$single");
        h.t.b.g_2.e(parametersObject, "it");
        // Arguments go in constructor order: store, favorites, mods, addons. Swapping DAOs of the
        // same shape would compile silently wrong only if the types matched.
        return new SearchFavoriteViewModel((KeyValueStore) scope.a(h.t.b.m_2.a(KeyValueStore.class), null, null),
                (FavoriteDao) scope.a(h.t.b.m_2.a(FavoriteDao.class), null, null),
                (ModDao) scope.a(h.t.b.m_2.a(ModDao.class), null, null),
                (AddonDao) scope.a(h.t.b.m_2.a(AddonDao.class), null, null));
    }

    public RemoteRepositoryProvider() {
        super(2);
    }
}
