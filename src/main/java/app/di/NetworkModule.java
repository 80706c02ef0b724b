/*
 * Builds the network Koin module at class load by running NetworkModuleDefinition.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class NetworkModule {
    public static final Module networkModule = ModuleKt.module(false, false, NetworkModuleDefinition.INSTANCE);
}
