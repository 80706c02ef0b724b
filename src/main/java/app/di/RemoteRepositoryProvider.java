/*
 * Builds a SearchFavoriteViewModel from four scope bindings: a KeyValueStore, then the
 * FavoriteDao, ModDao and AddonDao, passed in that constructor order. ViewModelModuleDefinition
 * registers it as a Single, so these lookups run only when the first instance is requested.
 */
package app.di;

import app.data.dao.AddonDao;
import app.data.dao.FavoriteDao;
import app.data.dao.ModDao;
import app.ui.search.listener.SearchFavoriteViewModel;
import app.prefs.KeyValueStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class RemoteRepositoryProvider extends Lambda implements Function2 {
    public static final RemoteRepositoryProvider INSTANCE = new RemoteRepositoryProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // Each lookup is by class only, with no qualifier or parameters, so it takes the default
        // binding for that type.
        return new SearchFavoriteViewModel((KeyValueStore) scope.get(Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, null),
                (FavoriteDao) scope.get(Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, null),
                (ModDao) scope.get(Reflection.getOrCreateKotlinClass(ModDao.class), null, null),
                (AddonDao) scope.get(Reflection.getOrCreateKotlinClass(AddonDao.class), null, null));
    }

    public RemoteRepositoryProvider() {
        super(2);
    }
}
