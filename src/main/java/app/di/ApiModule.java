/*
 * Koin module that registers ModsApi as a single-instance definition in the root scope, built by
 * ApiServiceFactory from the Retrofit definition. ApiModuleDefinition is the building function
 * that Koin runs against the new Module, and module holds the result.
 */
package app.di;

import app.net.mods.ModsApi;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

/**
 * @see ModsApi модуль API
 */
public final class ApiModule {

    public static final class ApiModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final ApiModuleDefinition INSTANCE = new ApiModuleDefinition();

        @Override
        public Unit invoke(Module module) {
            ApiServiceFactory definition = ApiServiceFactory.INSTANCE;
            // Both flags are false here and on the module itself, so the definition is neither
            // created eagerly at start nor marked to override another.
            Options options = module.makeOptions(false, false);
            Qualifier rootScope = module.getRootScope();
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // Kind.Single makes Koin call the factory once and reuse that ModsApi. With no
            // qualifier and no secondary types, it is found only by the ModsApi class.
            BeanDefinition<ModsApi> beanDefinition = new BeanDefinition<>(rootScope,
                    Reflection.getOrCreateKotlinClass(ModsApi.class), null, definition, Kind.Single, secondaryTypes,
                    options, new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), beanDefinition);
            return Unit.INSTANCE;
        }

        public ApiModuleDefinition() {
            super(1);
        }
    }

    /**
     * Building the module runs ApiModuleDefinition once, when this class is initialised.
     */
    public static final Module module = org.koin.dsl.ModuleKt.module(false, false, ApiModuleDefinition.INSTANCE);
}
