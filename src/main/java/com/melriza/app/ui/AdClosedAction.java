/*
 * A shared Function0 that does nothing and returns Unit; LongA wraps INSTANCE in an
 * InvokeCallbackAction and passes it to the app-open ad.
 */
package com.melriza.app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdClosedAction extends Lambda implements Function0 {
    public static final AdClosedAction INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public AdClosedAction() {
        super(0);
    }

    static {
        AdClosedAction action = new AdClosedAction();
        INSTANCE = action;
    }
}
