package app.di;

import com.google.gson.Gson;

import k.d0;

import o.a0;

/**
 * Registers the network singletons: API service, Gson, HTTP client, Retrofit and interceptor.
 */
public final class NetworkModuleDefinition extends h.t.b.h_2 implements h.t.a.l_2 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    @Override // h.t.a.l_2
    public Object i(Object moduleObject) {
        m.a.b.j.a module = (m.a.b.j.a) moduleObject;
        h.t.b.g_2.e(module, "$this$module");
        ApiServiceProvider apiServiceProvider = ApiServiceProvider.INSTANCE;
        // Each definition gets its own options object; none are shared between entries.
        m.a.b.f.c_2 options = module.a(false, false);
        m.a.b.l.a scopeQualifier = module.a;
        // The empty secondary type list means each entry resolves only by its primary class.
        h.p.j_2 secondaryTypes = h.p.j_2.d;
        h.w.a primaryType = h.t.b.m_2.a(k.d_2.class);
        m.a.b.f.b kind = m.a.b.f.b.Single;
        // The API service entry uses Retrofit, which resolves lazily when the service is first
        // requested.
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier, primaryType, null, apiServiceProvider, kind, secondaryTypes, options, null, 128));
        GsonProvider gsonProvider = GsonProvider.INSTANCE;
        m.a.b.f.c_2 options2 = module.a(false, false);
        m.a.b.l.a scopeQualifier2 = module.a;
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier2, h.t.b.m_2.a(Gson.class), null, gsonProvider, kind, secondaryTypes, options2, null, 128));
        OkHttpClientProvider okHttpClientProvider = OkHttpClientProvider.INSTANCE;
        m.a.b.f.c_2 options3 = module.a(false, false);
        m.a.b.l.a scopeQualifier3 = module.a;
        // The client resolves k.a0 entries such as the interceptor, so both must live in loaded
        // modules.
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier3, h.t.b.m_2.a(d0.class), null, okHttpClientProvider, kind, secondaryTypes, options3, null, 128));
        RetrofitProvider retrofitProvider = RetrofitProvider.INSTANCE;
        m.a.b.f.c_2 options4 = module.a(false, false);
        m.a.b.l.a scopeQualifier4 = module.a;
        // RetrofitProvider resolves Gson and d0 from the two entries above at first use.
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier4, h.t.b.m_2.a(a0.class), null, retrofitProvider, kind, secondaryTypes, options4, null, 128));
        DefaultProvider defaultProvider = DefaultProvider.INSTANCE;
        m.a.b.f.c_2 options5 = module.a(false, false);
        m.a.b.l.a scopeQualifier5 = module.a;
        f.a.i.a.b(module.d, new m.a.b.f.a<>(scopeQualifier5, h.t.b.m_2.a(k.a0.class), null, defaultProvider, kind, secondaryTypes, options5, null, 128));
        return h.n_2.a;
    }

    public NetworkModuleDefinition() {
        super(1);
    }
}
