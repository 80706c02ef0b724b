/*
 * Builds a MoreViewModel from the ModDao and AddonDao bound in the calling Koin scope.
 * ViewModelModuleDefinition registers it as a Factory entry, so every request runs invoke again
 * and gets a new object.
 */
package app.di;

import app.data.dao.AddonDao;
import app.data.dao.ModDao;
import app.ui.more.listener.MoreViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class DashboardViewModelProvider extends Lambda implements Function2 {
    public static final DashboardViewModelProvider INSTANCE = new DashboardViewModelProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // Both DAOs are looked up by class alone, with no qualifier or parameters, on each call
        // rather than when the module loads.
        return new MoreViewModel((ModDao) scope.get(Reflection.getOrCreateKotlinClass(ModDao.class), null, null), (AddonDao) scope.get(Reflection.getOrCreateKotlinClass(AddonDao.class), null, null));
    }

    public DashboardViewModelProvider() {
        super(2);
    }
}
