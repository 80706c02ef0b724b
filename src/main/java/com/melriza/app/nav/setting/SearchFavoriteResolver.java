/*
 * Zero-argument Kotlin function that reaches the Koin instance through a component and asks its
 * root scope for the SearchFavoriteViewModel, with no qualifier and no parameters. SettingFragment
 * wraps it in a lazy, so the lookup waits until the value is first used.
 */
package com.melriza.app.nav.setting;

import android.content.ComponentCallbacks;

import app.ui.search.listener.SearchFavoriteViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Looks up the SearchFavoriteViewModel in the Koin root scope.
public final class SearchFavoriteResolver extends Lambda<SearchFavoriteViewModel> implements Function0<SearchFavoriteViewModel> {
    public final  ComponentCallbacks $this_currentKoinScope;

    @Override
    public final SearchFavoriteViewModel invoke() {
        Scope rootScope = ComponentCallbackExtKt.getKoin($this_currentKoinScope).getScopeRegistry().getRootScope();
        // Koin hands back an untyped value, so it is cast to the requested class.
        return (SearchFavoriteViewModel) rootScope.get(Reflection.getOrCreateKotlinClass(SearchFavoriteViewModel.class), null, null);
    }

    public SearchFavoriteResolver(ComponentCallbacks $receiver, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0; the qualifier and parameters passed to this constructor are
        // not kept.
        super(0);
        this.$this_currentKoinScope = $receiver;
    }
}
