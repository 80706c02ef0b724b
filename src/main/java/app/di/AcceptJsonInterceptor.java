/*
 * OkHttp interceptor that copies each outgoing request with its Accept header set to
 * application/json, replacing any earlier value, and passes the copy down the chain.
 */
package app.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Перехватчик.
 *
 */
public final class AcceptJsonInterceptor implements Interceptor {
    public static final AcceptJsonInterceptor INSTANCE = new AcceptJsonInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request request = original.newBuilder().header("Accept", "application/json").build();
        return chain.proceed(request);
    }
}
