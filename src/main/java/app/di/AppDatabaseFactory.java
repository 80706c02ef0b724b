/*
 * Koin definition function that resolves a Context from the scope and returns
 * AppDatabase.Companion.getInstance for it. StorageModule registers this factory as a single, so
 * it runs at most once per Koin graph.
 */
package app.di;

import android.content.Context;

import com.melriza.base.data.local.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see AppDatabase Storage DataBase factory для Koin
 */
public final class AppDatabaseFactory extends Lambda<AppDatabase> implements Function2<Scope, DefinitionParameters, AppDatabase> {
    public static final AppDatabaseFactory INSTANCE = new AppDatabaseFactory();

    @Override
    public AppDatabase invoke(Scope scope, DefinitionParameters parameters) {
        // A Context must already be registered in Koin, for example through androidContext, or
        // this lookup fails.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return AppDatabase.Companion.getInstance(context);
    }

    public AppDatabaseFactory() {
        super(2);
    }
}
