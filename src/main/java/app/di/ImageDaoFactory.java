/*
 * Koin definition function for ModDao. It resolves the single AppDatabase from the scope and
 * returns its modDao, so every ModDao lookup is backed by the same database instance that the
 * other storage DAOs use.
 */
package app.di;

import com.melriza.base.data.local.AppDatabase;

import app.data.dao.ModDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see AppDatabase Storage DataBase factory для Koin
 */
public final class ImageDaoFactory extends Lambda<ModDao> implements Function2<Scope, DefinitionParameters, ModDao> {
    public static final ImageDaoFactory INSTANCE = new ImageDaoFactory();

    /**
     * Resolves the AppDatabase definition and returns its modDao.
     */
    @Override
    public ModDao invoke(Scope scope, DefinitionParameters parameters) {
        AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return database.modDao();
    }

    public ImageDaoFactory() {
        super(2);
    }
}
