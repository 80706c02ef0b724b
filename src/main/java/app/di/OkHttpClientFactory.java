/*
 * Koin definition function building an OkHttpClient with 10-second connect, read and write
 * timeouts and two application interceptors. RetryInterceptor is added first, so it is outermost
 * and handles each call before the logging interceptor.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see OkHttpClient Create & return Client OkHttpClient
 */
public final class OkHttpClientFactory extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    @Override
    public OkHttpClient invoke(Scope scope, DefinitionParameters parameters) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the logging interceptor passes requests and responses through without
        // logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // retryOnConnectionFailure lets OkHttp retry some connection failures itself, apart from
        // RetryInterceptor.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(RetryInterceptor.INSTANCE)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public OkHttpClientFactory() {
        super(2);
    }
}
