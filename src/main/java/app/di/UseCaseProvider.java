/*
 * Builds a RecentViewModel around the RecentDao bound in the scope for a Single entry, so it runs
 * once and later requests share that instance.
 */
package app.di;

import app.data.dao.RecentDao;
import app.ui.recent.observer.RecentViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class UseCaseProvider extends Lambda implements Function2 {
    public static final UseCaseProvider INSTANCE = new UseCaseProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // The DAO is looked up by class alone when the first instance is requested, not when the
        // module loads.
        return new RecentViewModel((RecentDao) scope.get(Reflection.getOrCreateKotlinClass(RecentDao.class), null, null));
    }

    public UseCaseProvider() {
        super(2);
    }
}
