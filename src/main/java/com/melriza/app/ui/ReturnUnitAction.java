/*
 * A shared Function0 that does nothing and returns Unit; BackAc passes INSTANCE as the last
 * argument to loadBanner.
 */
package com.melriza.app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitAction extends Lambda implements Function0 {
    public static final ReturnUnitAction INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ReturnUnitAction() {
        super(0);
    }

    static {
        ReturnUnitAction action = new ReturnUnitAction();
        INSTANCE = action;
    }
}
