/*
 * Koin module that registers the storage singletons: a KeyValueStore, the AppDatabase and four
 * DAOs, each built by its factory in this package. Every definition uses the root scope, no
 * qualifier, no secondary types and Kind.Single, so each type is created on first lookup and then
 * reused. The DAO factories resolve AppDatabase from the scope, so all four DAOs come from that
 * single database instance. Registration order does not fix creation order, because Koin resolves
 * dependencies when a bean is first requested.
 */
package app.di;

import com.melriza.base.data.local.AppDatabase;

import app.data.dao.AddonDao;
import app.data.dao.FavoriteDao;
import app.data.dao.ModDao;
import app.data.dao.RecentDao;
import app.prefs.KeyValueStore;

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
 * @see AppDatabase Koin-модуль хранилища: настройки, база данных и DAO
 */
public final class StorageModule {
    /**
     * Koin modules
     */
    public static final class StorageModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final StorageModuleDefinition INSTANCE = new StorageModuleDefinition();

        @Override
        public Unit invoke(Module module) {
            // One empty secondary-type list is shared by all six definitions, so each bean is
            // bound only to its own declared class.
            EmptyList secondaryTypes = EmptyList.INSTANCE;
            // Single rather than Factory keeps one instance per definition. For AppDatabase, this
            // means every DAO factory reaches the same database.
            Kind kind = Kind.Single;

            // Each definition gets its own Options with override and eager creation off. Because
            // the module is also built with both flags false, none of these beans is created at
            // startup.
            Options prefsOptions = module.makeOptions(false, false);
            Qualifier prefsScope = module.getRootScope();
            // The store is bound to the KeyValueStore interface, so asking Koin for
            // SharedPrefsStore by its concrete class finds no definition.
            BeanDefinition<KeyValueStore> prefsDefinition = new BeanDefinition<>(prefsScope,
                    Reflection.getOrCreateKotlinClass(KeyValueStore.class), null, PrefsStoreFactory.INSTANCE, kind,
                    secondaryTypes, prefsOptions, new Properties());
            // Registering the same type and qualifier twice without override makes Koin raise an
            // override error.
            ModuleKt.addDefinition(module.getDefinitions(), prefsDefinition);

            Options databaseOptions = module.makeOptions(false, false);
            Qualifier databaseScope = module.getRootScope();
            // AppDatabaseFactory needs a Context registered in Koin by the time this bean is first
            // requested.
            BeanDefinition<AppDatabase> databaseDefinition = new BeanDefinition<>(databaseScope,
                    Reflection.getOrCreateKotlinClass(AppDatabase.class), null, AppDatabaseFactory.INSTANCE, kind,
                    secondaryTypes, databaseOptions, new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), databaseDefinition);

            Options downloadOptions = module.makeOptions(false, false);
            Qualifier downloadScope = module.getRootScope();
            // Bound as AddonDao and produced by DownloadDaoFactory from the AppDatabase registered
            // above.
            BeanDefinition<AddonDao> downloadDefinition = new BeanDefinition<>(downloadScope,
                    Reflection.getOrCreateKotlinClass(AddonDao.class), null, DownloadDaoFactory.INSTANCE, kind,
                    secondaryTypes, downloadOptions, new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), downloadDefinition);

            Options imageOptions = module.makeOptions(false, false);
            Qualifier imageScope = module.getRootScope();
            // ModDao comes from ImageDaoFactory through AppDatabase.modDao.
            BeanDefinition<ModDao> imageDefinition = new BeanDefinition<>(imageScope,
                    Reflection.getOrCreateKotlinClass(ModDao.class), null, ImageDaoFactory.INSTANCE, kind,
                    secondaryTypes, imageOptions, new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), imageDefinition);

            Options pageOptions = module.makeOptions(false, false);
            Qualifier pageScope = module.getRootScope();
            // FavoriteDao comes from PageDaoFactory through AppDatabase.favoriteDao.
            BeanDefinition<FavoriteDao> pageDefinition = new BeanDefinition<>(pageScope,
                    Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, PageDaoFactory.INSTANCE, kind,
                    secondaryTypes, pageOptions, new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), pageDefinition);

            Options taskOptions = module.makeOptions(false, false);
            Qualifier taskScope = module.getRootScope();
            // RecentDao comes from TaskDaoFactory through AppDatabase.recentDao.
            BeanDefinition<RecentDao> taskDefinition = new BeanDefinition<>(taskScope,
                    Reflection.getOrCreateKotlinClass(RecentDao.class), null, TaskDaoFactory.INSTANCE, kind,
                    secondaryTypes, taskOptions, new Properties());
            ModuleKt.addDefinition(module.getDefinitions(), taskDefinition);
            return Unit.INSTANCE;
        }

        public StorageModuleDefinition() {
            super(1);
        }
    }

    /**
     * Building the module runs StorageModuleDefinition once on a new Module, with both flags
     * false.
     */
    public static final Module module = org.koin.dsl.ModuleKt.module(false, false, StorageModuleDefinition.INSTANCE);
}
