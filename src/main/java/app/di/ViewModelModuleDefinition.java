/*
 * Registers seven view-model entries in a Koin module, each pairing a class with the provider
 * object that builds it. Three are Factory entries (HomeViewModel, MoreViewModel,
 * DownloadViewModel) that are made anew on each request. Four are Single entries that are built
 * once and shared. No provider runs here; each resolves its DAOs or other inputs from the scope on
 * first use.
 */
package app.di;

import app.detail.actions.DownloadViewModel;
import app.favorite.FavoriteViewModel;
import app.home.HomeDataViewModel;
import app.home.HomeViewModel;
import app.ui.more.listener.MoreViewModel;
import app.ui.recent.observer.RecentViewModel;
import app.ui.search.listener.SearchFavoriteViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    @Override // Function1
    public Object invoke(Object moduleObject) {
        Module module = (Module) moduleObject;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ScreenViewModelProvider screenViewModelProvider = ScreenViewModelProvider.INSTANCE;
        // Both option flags are false, so nothing is built at container start and no entry is
        // marked to override another binding of its class.
        Options options = module.makeOptions(false, false);
        Qualifier scopeQualifier = module.getRootScope();
        // The one empty secondary-type list is shared by all seven entries, so each entry is
        // reachable only under its own class.
        EmptyList secondaryTypes = EmptyList.INSTANCE;
        KClass primaryType = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        Kind factoryKind = Kind.Factory;
        // The definition is kept in a local because its Properties object is changed after
        // registration. The Single entries below are built inline because nothing touches them
        // again.
        BeanDefinition homeDefinition = new BeanDefinition<>(scopeQualifier, primaryType, null, screenViewModelProvider, factoryKind, secondaryTypes, options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), homeDefinition);
        // The "isViewModel" property (koin-androidx-viewmodel's setIsViewModel) is set only on the
        // Factory entries. Each of them gets it right after it is added, so a new Factory entry
        // needs the same call.
        homeDefinition.getProperties().set("isViewModel", true);
        RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;
        Options options2 = module.makeOptions(false, false);
        Qualifier scopeQualifier2 = module.getRootScope();
        Kind singleKind = Kind.Single;
        // RepositoryProvider builds HomeDataViewModel here; its ModsApi and DAO inputs are
        // resolved at that first build.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier2, Reflection.getOrCreateKotlinClass(HomeDataViewModel.class), null, repositoryProvider, singleKind, secondaryTypes, options2, new Properties()));
        LocalDataSourceProvider localDataSourceProvider = LocalDataSourceProvider.INSTANCE;
        Options options3 = module.makeOptions(false, false);
        Qualifier scopeQualifier3 = module.getRootScope();
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier3, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, localDataSourceProvider, singleKind, secondaryTypes, options3, new Properties()));
        RemoteRepositoryProvider remoteRepositoryProvider = RemoteRepositoryProvider.INSTANCE;
        Options options4 = module.makeOptions(false, false);
        Qualifier scopeQualifier4 = module.getRootScope();
        // RemoteRepositoryProvider builds SearchFavoriteViewModel, the entry with the most inputs;
        // its four scope lookups run when it is first requested.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier4, Reflection.getOrCreateKotlinClass(SearchFavoriteViewModel.class), null, remoteRepositoryProvider, singleKind, secondaryTypes, options4, new Properties()));
        DashboardViewModelProvider dashboardViewModelProvider = DashboardViewModelProvider.INSTANCE;
        Options options5 = module.makeOptions(false, false);
        Qualifier scopeQualifier5 = module.getRootScope();
        // DashboardViewModelProvider builds MoreViewModel, the second Factory entry. It gets its
        // own new Properties, so setting isViewModel on it marks no other entry.
        BeanDefinition moreDefinition = new BeanDefinition<>(scopeQualifier5, Reflection.getOrCreateKotlinClass(MoreViewModel.class), null, dashboardViewModelProvider, factoryKind, secondaryTypes, options5, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), moreDefinition);
        moreDefinition.getProperties().set("isViewModel", true);
        SettingsViewModelProvider settingsViewModelProvider = SettingsViewModelProvider.INSTANCE;
        Options options6 = module.makeOptions(false, false);
        Qualifier scopeQualifier6 = module.getRootScope();
        // SettingsViewModelProvider builds DownloadViewModel, the third Factory entry, which is
        // flagged the same way just after it is added.
        BeanDefinition downloadDefinition = new BeanDefinition<>(scopeQualifier6, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), null, settingsViewModelProvider, factoryKind, secondaryTypes, options6, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), downloadDefinition);
        downloadDefinition.getProperties().set("isViewModel", true);
        UseCaseProvider useCaseProvider = UseCaseProvider.INSTANCE;
        Options options7 = module.makeOptions(false, false);
        Qualifier scopeQualifier7 = module.getRootScope();
        // UseCaseProvider builds RecentViewModel, the last of the four Single entries, none of
        // which get the isViewModel flag.
        ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(scopeQualifier7, Reflection.getOrCreateKotlinClass(RecentViewModel.class), null, useCaseProvider, singleKind, secondaryTypes, options7, new Properties()));
        // Unit ends the block; the entries were added in place to the module's definition set.
        return Unit.INSTANCE;
    }

    public ViewModelModuleDefinition() {
        super(1);
    }
}
