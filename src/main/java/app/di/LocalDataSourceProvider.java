/*
 * Builds a FavoriteViewModel around the FavoriteDao bound in the scope. ViewModelModuleDefinition
 * registers it as a Single, so invoke runs once per container and the result is reused afterwards.
 */
package app.di;

import app.data.dao.FavoriteDao;
import app.favorite.FavoriteViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class LocalDataSourceProvider extends Lambda implements Function2 {
    public static final LocalDataSourceProvider INSTANCE = new LocalDataSourceProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // The DAO lookup runs when the view model is first requested, not when the module loads.
        return new FavoriteViewModel((FavoriteDao) scope.get(Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, null));
    }

    public LocalDataSourceProvider() {
        super(2);
    }
}
