/*
 * Builds the Retrofit instance for the Retrofit singleton entry. It parses the configured base
 * address and insists that it ends in a slash, then pulls Gson and OkHttpClient from the scope and
 * adds a Gson converter and an RxJava2 call adapter. Because the entry is a Single, this runs
 * once, on the first Retrofit lookup, and that is also when Gson and the client get built if
 * nothing asked for them earlier.
 */
package app.di;

import com.google.gson.Gson;
import com.melriza.Keys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.koin.core.module.Module;
import org.koin.core.scope.Scope;

import retrofit2.CallAdapter;
import retrofit2.Converter;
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
        // Reads the network module field; the value itself is not used.
        Module networkModule = NetworkModule.networkModule;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The base URL is the server setting (Keys.baseApi()).
        HttpUrl baseUrl = HttpUrl.get(Keys.INSTANCE.baseApi());
        // A parsed URL always has at least one path segment, so the index size - 1 is valid.
        // HttpUrl.get above has already thrown IllegalArgumentException if the string is
        // malformed.
        List<String> pathSegments = baseUrl.pathSegments();
        // The check reads the last path segment. A base path of /api/ splits into [api, ""] and
        // passes, /api splits into [api] and throws, and a bare root / gives [""] and passes.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        Objects.requireNonNull(gson, "gson == null");
        converterFactories.add(GsonConverterFactory.create(gson));
        callAdapterFactories.add(RxJava2CallAdapterFactory.create());
        OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Objects.requireNonNull(client, "client == null");
        // Retrofit.Builder puts the platform's default converters and call adapters around these.
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
        for (Object factory : converterFactories) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        for (Object factory : callAdapterFactories) {
            builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        Retrofit retrofit = builder.build();
        // Throws NullPointerException carrying the given text if build() returned null; the text
        // only labels that message.
        Intrinsics.checkNotNullExpressionValue(retrofit,
                "Builder()\n        .baseUrl(BASE_URL)\n        .addConverterFactory(GsonConverterFactory.create(get()))\n        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())\n        .client(get())\n        .build()");
        return retrofit;
    }

    public RetrofitProvider() {
        super(2);
    }
}
