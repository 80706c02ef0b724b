package com.melriza.app.ui;

import android.content.ComponentCallbacks;

import app.home.HomeDataViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that resolves HomeDataViewModel from the dependency container of the given
 * component.
 */
public final class InjectInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;

    @Override
    public final Object invoke() {
        return f.a.i.a.B($this_inject).a.a().a(h.t.b.m_2.a(HomeDataViewModel.class), null, null);
    }

    /**
     * Qualifier and parameters are accepted but not stored; only the component is kept.
     */
    public InjectInitializer(ComponentCallbacks callbacks, m.a.b.l.a qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
    }
}
