/*
 * Koin definition function for RecentDao. It resolves the single AppDatabase from the scope and
 * returns its recentDao, so this DAO is backed by the same database instance as the other DAOs
 * that StorageModule registers.
 */
package app.di;

import com.melriza.base.data.local.AppDatabase;

import app.data.dao.RecentDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see AppDatabase Storage DataBase factory для Koin
 */
public final class TaskDaoFactory extends Lambda<RecentDao> implements Function2<Scope, DefinitionParameters, RecentDao> {
    public static final TaskDaoFactory INSTANCE = new TaskDaoFactory();

    /**
     * Resolves the AppDatabase definition and returns its recentDao.
     */
    @Override
    public RecentDao invoke(Scope scope, DefinitionParameters parameters) {
        // AppDatabase is Kind.Single in StorageModule, so every RecentDao obtained here shares one
        // database.
        AppDatabase database = (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        return database.recentDao();
    }

    public TaskDaoFactory() {
        super(2);
    }
}
