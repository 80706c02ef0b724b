/*
 * A Function0 that resolves HomeDataViewModel from the Koin container reachable through the given
 * ComponentCallbacks. LongA wraps it in a synchronized lazy, so the lookup runs once, on first
 * access. The qualifier and parameters arguments are accepted but not stored.
 */
package com.melriza.app.ui;

import android.content.ComponentCallbacks;

import app.home.HomeDataViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class InjectInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    @Override
    public final Object invoke() {
        // Both the qualifier and the parameters are passed to Koin as null, so the unqualified
        // HomeDataViewModel definition is used.
        return ComponentCallbackExtKt.getKoin($this_inject).get(Reflection.getOrCreateKotlinClass(HomeDataViewModel.class), null, null);
    }

    public InjectInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
    }
}
