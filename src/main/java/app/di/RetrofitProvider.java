package app.di;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import k.d0;
import k.z;

import o.a0;

/**
 * Definition lambda for the Retrofit singleton; it builds the instance by hand instead of through
 * a builder, so each builder step appears inline.
 */
public final class RetrofitProvider extends h.t.b.h_2 implements h.t.a.p {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    @Override // h.t.a.p
    public Object g(Object scopeObject, Object parametersObject) {
        m.a.b.n.a scope = (m.a.b.n.a) scopeObject;
        h.t.b.g_2.e(scope, "$this$single");
        h.t.b.g_2.e(parametersObject, "it");
        // Reads the network module field; the value itself is not used.
        m.a.b.j.a networkModule = NetworkModule.networkModule;
        o.v platform = o.v.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // Inlined builder: parse the base URL, then assemble converters, call adapters and the client.
        h.t.b.g_2.e("https://api.addons.example/", "$this$toHttpUrl");
        z.a urlBuilder = new z.a();
        urlBuilder.d(null, "https://api.addons.example/");
        z baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.i;
        // The last path segment is empty only when the URL ends in "/"; without it, relative
        // endpoint paths would resolve against the parent path.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // Gson and the HTTP client come from the same scope, so both must be registered in this
        // module or the lookup fails here.
        Gson gson = (Gson) scope.a(h.t.b.m_2.a(Gson.class), null, null);
        Objects.requireNonNull(gson, "gson == null");
        converterFactories.add(new o.g0.a.a(gson));
        callAdapterFactories.add(new o.f0.a.f_2(false));
        d0 client = (d0) scope.a(h.t.b.m_2.a(d0.class), null, null);
        Objects.requireNonNull(client, "client == null");
        // The platform supplies the callback executor; it can be null, and the default adapter
        // factory takes it as given.
        Executor callbackExecutor = platform.a();
        // User adapter factories are copied first so they take priority over the platform defaults
        // added after them.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        o.i_2 defaultCallAdapterFactory = new o.i_2(callbackExecutor);
        // When platform.b is set, an extra default factory is placed ahead of the executor-based
        // one.
        adapterFactories.addAll(platform.b ? Arrays.asList(new o.e_2.a[]{o.g_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        // Capacity is user factories plus the built-in converter, plus one more when platform.b is
        // set; for example, 1 Gson factory gives 2 or 3.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        // The built-in converter goes first so it handles its types before Gson can claim every
        // type.
        converters.add(new o.c_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.b ? Collections.singletonList(o.r.a) : Collections.emptyList());
        // Both factory lists are wrapped as unmodifiable, so later changes to the local lists
        // cannot alter the instance.
        a0 retrofit = new a0(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
        // Non-null check; the message is the equivalent builder chain.
        h.t.b.g_2.d(retrofit,
                "Builder()\n        .baseUrl(BASE_URL)\n        .addConverterFactory(GsonConverterFactory.create(get()))\n        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())\n        .client(get())\n        .build()");
        return retrofit;
    }

    public RetrofitProvider() {
        super(2);
    }
}
