/*
 * Koin definition function that returns a new Gson with default GsonBuilder settings each time it
 * runs, ignoring scope and parameters.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * @see Gson Create and return Gson instance
 */
public final class GsonFactory extends Lambda<Gson> implements Function2<Scope, DefinitionParameters, Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public Gson invoke(Scope scope, DefinitionParameters parameters) {
        // No type adapters or naming policy are registered, so field names map directly to JSON
        // keys.
        return new GsonBuilder().create();
    }

    public GsonFactory() {
        super(2);
    }
}
