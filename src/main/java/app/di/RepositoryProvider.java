/*
 * Builds a HomeDataViewModel from the ModsApi, ModDao and AddonDao bound in the scope.
 * ViewModelModuleDefinition registers it as a Single, so one instance is shared by every caller.
 */
package app.di;

import app.data.dao.AddonDao;
import app.data.dao.ModDao;
import app.net.mods.ModsApi;
import app.home.HomeDataViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class RepositoryProvider extends Lambda implements Function2 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // The three lookups run in argument order, by class alone, and only when the first
        // instance is requested.
        return new HomeDataViewModel((ModsApi) scope.get(Reflection.getOrCreateKotlinClass(ModsApi.class), null, null),
                (ModDao) scope.get(Reflection.getOrCreateKotlinClass(ModDao.class), null, null),
                (AddonDao) scope.get(Reflection.getOrCreateKotlinClass(AddonDao.class), null, null));
    }

    public RepositoryProvider() {
        super(2);
    }
}
