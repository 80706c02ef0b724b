package app.di;

/**
 * Definition lambda that always returns the shared AcceptJsonInterceptor instance, registered
 * under k.a0.
 */
public final class DefaultProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        h.t.b.g_2.e(scopeObject, "$this$single");
        h.t.b.g_2.e(parametersObject, "it");
        return AcceptJsonInterceptor.INSTANCE;
    }

    public DefaultProvider() {
        super(2);
    }
}
