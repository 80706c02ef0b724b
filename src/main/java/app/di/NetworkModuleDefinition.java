/*
 * Fills a Koin module with five singleton entries, keyed by Cache, Gson, OkHttpClient, Retrofit
 * and Interceptor, each backed by a stateless provider object. Registration only stores the
 * definitions and runs no provider, so the order of the addDefinition calls does not decide build
 * order. Each entry resolves its own inputs from the scope when it is first requested. Retrofit's
 * provider pulls the Gson and OkHttpClient singletons, which ties those three entries together.
 */
package app.di;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

import retrofit2.Retrofit;

/**
 * Registers the network singletons: HTTP cache, Gson, HTTP client, Retrofit and interceptor.
 */
public final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    @Override // Function1
    public Object invoke(Object moduleObject) {
        Module module = (Module) moduleObject;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        CacheFactory cacheFactory = CacheFactory.INSTANCE;
        // Both flags are false, so the cache is created lazily on first lookup rather than at
        // start, and the entry is not marked to override another Cache binding.
        Options options = module.makeOptions(false, false);
        Qualifier scopeQualifier = module.getRootScope();
        // This one empty secondary-type list is reused by all five entries, so each entry is found
        // only under its primary class.
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        KClass primaryType = Reflection.getOrCreateKotlinClass(Cache.class);
        // Kind.Single keeps one instance per container, and this same kind value is passed to
        // every entry below.
        Kind kind = Kind.Single;
        // The HTTP cache entry needs the Application, which resolves lazily when the cache is
        // first requested.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier, primaryType, null, cacheFactory, kind, secondaryTypes, options, new Properties()));
        GsonFactory gsonFactory = GsonFactory.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        Qualifier scopeQualifier2 = module.getRootScope();
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier2, Reflection.getOrCreateKotlinClass(Gson.class), null, gsonFactory, kind, secondaryTypes, options2, new Properties()));
        OkHttpClientFactory okHttpClientFactory = OkHttpClientFactory.INSTANCE;
        Options options3 = module.makeOptions(false, false);
        Qualifier scopeQualifier3 = module.getRootScope();
        // OkHttpClientFactory adds its own interceptors; the Interceptor entry below is not
        // resolved by it.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier3, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientFactory, kind, secondaryTypes, options3, new Properties()));
        RetrofitProvider retrofitProvider = RetrofitProvider.INSTANCE;
        Options options4 = module.makeOptions(false, false);
        Qualifier scopeQualifier4 = module.getRootScope();
        // RetrofitProvider resolves Gson and OkHttpClient from the two entries above at first use.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier4, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitProvider, kind, secondaryTypes, options4, new Properties()));
        DefaultProvider defaultProvider = DefaultProvider.INSTANCE;
        Options options5 = module.makeOptions(false, false);
        Qualifier scopeQualifier5 = module.getRootScope();
        // Each entry passes a null qualifier, so a lookup by class alone, as the providers do with
        // scope.get(..., null, null), finds it.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier5, Reflection.getOrCreateKotlinClass(Interceptor.class), null, defaultProvider, kind, secondaryTypes, options5, new Properties()));
        // Returning Unit ends the module block; the Module was changed in place through
        // getDefinitions(), not returned.
        return Unit.INSTANCE;
    }

    public NetworkModuleDefinition() {
        super(1);
    }
}
