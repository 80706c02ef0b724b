package app.di;

import com.google.gson.Gson;
import com.melriza.Keys;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Definition lambda for the Retrofit singleton, built through Retrofit.Builder.
 */
public final class RetrofitProvider extends Lambda implements Function2 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    @Override // Function2
    public Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersObject, "it");
        // The base URL is the server setting (Keys.baseApi()); the builder rejects one that does
        // not end in "/". Gson and the HTTP client come from the same scope, so both must be
        // registered in this module or the lookup fails here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Keys.INSTANCE.baseApi())
                .addConverterFactory(GsonConverterFactory.create((Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null)))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null))
                .build();
        // Non-null check; the message is the equivalent builder chain.
        Intrinsics.checkNotNullExpressionValue(retrofit,
                "Builder()\n        .baseUrl(BASE_URL)\n        .addConverterFactory(GsonConverterFactory.create(get()))\n        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())\n        .client(get())\n        .build()");
        return retrofit;
    }

    public RetrofitProvider() {
        super(2);
    }
}
