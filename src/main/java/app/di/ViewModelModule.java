/*
 * Builds the view-model Koin module at class load by running ViewModelModuleDefinition.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ViewModelModule {
    public static final Module viewModelModule = ModuleKt.module(false, false, ViewModelModuleDefinition.INSTANCE);
}
