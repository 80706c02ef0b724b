/*
 * Koin definition function that looks up Retrofit from the calling scope and has it generate an
 * implementation of the ModsApi interface. The definition parameters are not used.
 */
package app.di;

import app.net.mods.ModsApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * @see ModsApi Создаем и возвращаем ModsApi через Retrofit
 */
public final class ApiServiceFactory extends Lambda<ModsApi> implements Function2<Scope, DefinitionParameters, ModsApi> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    @Override
    public ModsApi invoke(Scope scope, DefinitionParameters parameters) {
        // Lookup is by class with no qualifier, so an unqualified Retrofit must be defined in the
        // Koin graph or this call fails.
        Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        return retrofit.create(ModsApi.class);
    }

    public ApiServiceFactory() {
        super(2);
    }
}
