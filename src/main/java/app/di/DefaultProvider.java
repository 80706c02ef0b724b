/*
 * Hands back one shared interceptor object for the Interceptor entry in NetworkModuleDefinition,
 * so every lookup of that entry gets the same instance.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Definition lambda that always returns the shared AcceptJsonInterceptor instance, registered
 * under Interceptor.
 */
public final class DefaultProvider extends Lambda implements Function2 {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Intrinsics.checkNotNullParameter(scopeObject, "$this$single");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // The scope is null-checked but never read, so no other definition is resolved here.
        return AcceptJsonInterceptor.INSTANCE;
    }

    public DefaultProvider() {
        super(2);
    }
}
