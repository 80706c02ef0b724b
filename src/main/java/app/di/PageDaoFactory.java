/*
 * Koin definition function for FavoriteDao. It resolves the single AppDatabase from the scope and
 * returns its favoriteDao, tying this DAO to the same database instance as the other storage DAOs.
 */
package app.di;

import com.melriza.base.data.local.AppDatabase;

import app.data.dao.FavoriteDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see AppDatabase Storage DataBase factory для Koin
 */
public final class PageDaoFactory extends Lambda<FavoriteDao> implements Function2<Scope, DefinitionParameters, FavoriteDao> {
    public static final PageDaoFactory INSTANCE = new PageDaoFactory();

    /**
     * Resolves the AppDatabase definition and returns its favoriteDao.
     */
    @Override
    public FavoriteDao invoke(Scope scope, DefinitionParameters parameters) {
        // AppDatabase is registered as Kind.Single in StorageModule, so repeated lookups here
        // reach one database.
        AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return database.favoriteDao();
    }

    public PageDaoFactory() {
        super(2);
    }
}
