/*
 * Koin definition function that wraps the scope's Context in a SharedPrefsStore and hands it out
 * as KeyValueStore. StorageModule registers it as a single, so one store and its editor are shared
 * by every caller.
 */
package app.di;

import android.content.Context;

import app.prefs.KeyValueStore;
import app.prefs.SharedPrefsStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see KeyValueStore Фабрика SharedPrefsStore для Koin
 */
public final class PrefsStoreFactory extends Lambda<KeyValueStore> implements Function2<Scope, DefinitionParameters, KeyValueStore> {
    public static final PrefsStoreFactory INSTANCE = new PrefsStoreFactory();

    @Override
    public KeyValueStore invoke(Scope scope, DefinitionParameters parameters) {
        // Resolving Context fails if none is registered in Koin.
        return new SharedPrefsStore((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public PrefsStoreFactory() {
        super(2);
    }
}
