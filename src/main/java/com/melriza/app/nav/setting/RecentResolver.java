/*
 * Zero-argument Kotlin function that reaches the Koin instance through a component and asks its
 * root scope for the RecentViewModel, with no qualifier and no parameters. SettingFragment wraps
 * it in a lazy, so the lookup waits until the value is first used.
 */
package com.melriza.app.nav.setting;

import android.content.ComponentCallbacks;

import app.ui.recent.observer.RecentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Looks up the RecentViewModel in the Koin root scope.
public final class RecentResolver extends Lambda<RecentViewModel> implements Function0<RecentViewModel> {
    public final  ComponentCallbacks $this_currentKoinScope;

    @Override
    public final RecentViewModel invoke() {
        Scope rootScope = ComponentCallbackExtKt.getKoin($this_currentKoinScope).getScopeRegistry().getRootScope();
        return (RecentViewModel) rootScope.get(Reflection.getOrCreateKotlinClass(RecentViewModel.class), null, null);
    }

    public RecentResolver(ComponentCallbacks $receiver, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0; the qualifier and parameters passed to this constructor are
        // not kept.
        super(0);
        this.$this_currentKoinScope = $receiver;
    }
}
