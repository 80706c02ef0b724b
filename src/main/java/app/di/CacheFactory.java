/*
 * Koin definition function that builds the OkHttp response cache inside the application's cache
 * directory. It resolves Application from the scope and turns any failure of that lookup into a
 * MissingAndroidContextException that tells the caller to configure androidContext.
 */
package app.di;

import android.app.Application;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.Cache;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see Cache HTTP-кэш в cacheDir приложения, 10 МБ
 */
public final class CacheFactory extends Lambda<Cache> implements Function2<Scope, DefinitionParameters, Cache> {
    public static final CacheFactory INSTANCE = new CacheFactory();

    @Override
    public Cache invoke(Scope scope, DefinitionParameters parameters) {
        Application application;
        try {
            application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        } catch (Exception e) {
            // Any exception from the lookup is replaced by this one without attaching it as a
            // cause. rethrow lets it leave invoke without a throws clause.
            throw rethrow(new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."));
        }
        File cacheDir = application.getCacheDir();
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cap on the cache.
        return new Cache(cacheDir, 10485760L);
    }

    public CacheFactory() {
        super(2);
    }

    // Пробрасывает проверяемое исключение без объявления в сигнатуре
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown exactly as passed. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
