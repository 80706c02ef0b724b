/*
 * Koin definition function for AddonDao. It resolves the single AppDatabase from the scope and
 * returns that database's addonDao, so this DAO shares the one database instance with the other
 * DAOs registered in StorageModule.
 */
package app.di;

import com.melriza.base.data.local.AppDatabase;

import app.data.dao.AddonDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DownloadDaoFactory extends Lambda<AddonDao> implements Function2<Scope, DefinitionParameters, AddonDao> {
    public static final DownloadDaoFactory INSTANCE = new DownloadDaoFactory();

    /**
     * Resolves the AppDatabase definition and returns its addonDao.
     */
    @Override
    public AddonDao invoke(Scope scope, DefinitionParameters parameters) {
        AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return database.addonDao();
    }

    public DownloadDaoFactory() {
        super(2);
    }
}
