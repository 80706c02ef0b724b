/*
 * OkHttp interceptor that rebuilds each request with JSON Accept and Content-Type headers and
 * sends it once down the chain. An exception caught during that attempt, checked or not, is
 * rethrown unchanged after the loop. Otherwise the response is returned whether or not it is
 * successful.
 */
package app.di;

import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Перехватчик.
 *
 */
public final class RetryInterceptor implements Interceptor {
    public static final RetryInterceptor INSTANCE = new RetryInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // retryCount counts attempts. Under the condition retryCount < 1 it becomes 1 after the
        // first pass, and the loop stops there.
        int retryCount = 0;
        Response response = null;
        Exception exception = null;
        // Одна попытка; пойманное исключение пробрасывается после цикла
        while (retryCount < 1 && (response == null || !response.isSuccessful())) {
            try {
                Request request = chain.request();
                // addHeader appends, so a request that already carries Accept or Content-Type
                // leaves here with two values for that header.
                Request newRequest = request.newBuilder()
                        .headers(request.headers())
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type", "application/json")
                        .method(request.method(), request.body())
                        .build();
                response = chain.proceed(newRequest);
            } catch (Exception e) {
                exception = e;
            }
            retryCount++;
        }
        if (exception != null) {
            throw rethrow(exception);
        }
        // Reaching this point means no exception was caught, so proceed returned and response is
        // set.
        return Objects.requireNonNull(response);

    }

    // Пробрасывает проверяемое исключение без объявления в сигнатуре
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
